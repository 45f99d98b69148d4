package com.gallero.jituuserandroid.dto.classify;

import com.gallero.jituuserandroid.dto.auth.SearchCommodityResultDto;

/**
 * Paged products of one kind, filtered by brand and price: the same shape as a search result.
 */
public class BrandCommodityDto extends SearchCommodityResultDto {
}
