/*
 * Statistics reply: one overall total and a map of integer counts read from the byType object.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class BoradStatisticsResponse extends CommonResponse {
    public int total;
    public Map<String, Integer> byType;
}
