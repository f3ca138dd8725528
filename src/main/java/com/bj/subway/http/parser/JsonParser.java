/*
 * Turns a JSON string into an instance of the given class.
 */
package com.bj.subway.http.parser;

public interface JsonParser {

    <T> T parse(String s, Class<T> c);
}
