package com.bj.subway.bean;

/**
 * Reply of a change to one push setting; only the code and message are read.
 */
public class MessageSingleData extends BaseData {
}
