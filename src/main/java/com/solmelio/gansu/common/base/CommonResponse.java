/*
 * Base for every response bean: one success flag, false until a parser or Gson sets it.
 */
package com.solmelio.gansu.common.base;

public class CommonResponse {
    public boolean _success;

    public void set_success(boolean success) {
        _success = success;
    }
}
