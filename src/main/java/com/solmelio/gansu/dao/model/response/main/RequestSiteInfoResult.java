/*
 * Site reply. In DaoTest an answer with _success true but no id still comes back as failed.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RequestSiteInfoResult extends CommonResponse {
    public String id;
    public String name;

    public String getId() {
        return id;
    }
}
