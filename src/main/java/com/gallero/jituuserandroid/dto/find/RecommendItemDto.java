/*
 * Declares nothing of its own, so it holds only what DefaultResult defines.
 */
package com.gallero.jituuserandroid.dto.find;

import com.gallero.jituuserandroid.api.DefaultResult;

public class RecommendItemDto extends DefaultResult {
}
