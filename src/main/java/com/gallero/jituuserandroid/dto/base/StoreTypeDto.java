/*
 * Declares no members, so instances carry only the state DefaultResult defines.
 */
package com.gallero.jituuserandroid.dto.base;

import com.gallero.jituuserandroid.api.DefaultResult;

public class StoreTypeDto extends DefaultResult {
}
