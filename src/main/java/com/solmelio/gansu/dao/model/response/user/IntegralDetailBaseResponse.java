/*
 * Reply holding a list of JSON objects kept as maps; numbers in them arrive as Double.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class IntegralDetailBaseResponse extends CommonResponse {
    public List<Map<String, Object>> list;
}
