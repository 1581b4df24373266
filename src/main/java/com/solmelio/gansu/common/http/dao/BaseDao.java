/*
 * Base for data-access classes. Keeps the Context, and on every construction installs the given
 * builder for HttpService, so the most recently built DAO decides the base url.
 */
package com.solmelio.gansu.common.http.dao;

import android.content.Context;

import com.solmelio.gansu.common.http.client.HttpBuilder;
import com.solmelio.gansu.common.http.client.HttpService;

public class BaseDao {
    protected Context mContext;

    public BaseDao(Context context, HttpBuilder builder) {
        mContext = context;
        HttpService.init(builder);
    }
}
