package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

/**
 * Reply of the pay stub password check; only the code and message are read.
 */
public class PasswordResultData extends BaseData {
}
