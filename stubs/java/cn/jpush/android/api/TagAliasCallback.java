/*
 * Stand-in for the JPush push client (not served by any registry): the callback that reports the
 * result of setting the push alias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
