/*
 * No fields of its own; request values go into the inherited map.
 */
package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class IntegralRuleParams extends CommonParams {
}
