/*
 * Version reply: the latest version string and its download address.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class VersionUpdateResult extends CommonResponse {
    public String version;
    public String downloadUrl;
}
