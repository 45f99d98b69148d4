/*
 * Adds no fields or methods, so it carries only what DefaultResult provides.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class StoreAndProductDto extends DefaultResult {
}
