package com.gallero.jituuserandroid.dto.store;

import com.gallero.jituuserandroid.api.DefaultResult;

/**
 * 门店环境
 */

public class StorefrontEnvironmentDto extends DefaultResult {
}
