/*
 * Declares a result type that adds no members to DefaultResult.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class ReturnGoodsReasonDto extends DefaultResult{
}
