/*
 * Receives the result of the JPush alias request made by ResetPasswordCallback after a reset and
 * only logs the numeric result code; the alias and tags passed back are ignored.
 */
package com.bj.subway.ui.activity.login;

import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.logger.Logger;

import java.util.Set;

class AliasCallback implements TagAliasCallback
{
    final ResetPasswordCallback resetCallback;
    
    AliasCallback(ResetPasswordCallback reset)
    {
        resetCallback = reset;
    }
    
    @Override
    public void gotResult(int code, String alias, Set<String> tags)
    {
        Logger.d((Object) ("set alias result is" + code));
    }
    
}
