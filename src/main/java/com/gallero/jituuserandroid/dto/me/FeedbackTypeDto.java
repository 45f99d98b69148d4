/*
 * Response with only the code and msg inherited from DefaultResult.
 */
package com.gallero.jituuserandroid.dto.me;

import com.gallero.jituuserandroid.api.DefaultResult;

public class FeedbackTypeDto extends DefaultResult {

}
