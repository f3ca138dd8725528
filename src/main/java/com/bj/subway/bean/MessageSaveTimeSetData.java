package com.bj.subway.bean;

/**
 * Reply of a change to how long messages are kept; only the code and message are read.
 */
public class MessageSaveTimeSetData extends BaseData {
}
