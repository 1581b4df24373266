package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * Carries no fields of its own; DaoTest shows its map sent as query parameters.
 */
public class OpenAppParams extends CommonParams {
}
