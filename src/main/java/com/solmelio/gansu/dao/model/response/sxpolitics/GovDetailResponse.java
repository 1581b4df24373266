/*
 * One board entry's id, title, content and type, filled by Gson from the reply.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class GovDetailResponse extends CommonResponse {
    public String id;
    public String title;
    public String content;
    public String type;
}
