/*
 * Read-only data for one purchasable product. No constructor arguments or setters exist, so every
 * field stays null unless filled from outside this class's code, and each getter can return null.
 * Callers that dereference a value must make sure it was filled.
 */
package com.bt.xbqcore.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品：名称、描述、sku、现价、原价和包含的功能
 */
public class BTProductVO {
    private String name;
    private String description;
    private String sku;
    private BigDecimal price;
    /**
     * BTProductAdapter shows this struck through beside price and calls toString on it directly.
     */
    private BigDecimal oldPrice;
    private List<BTProductFeatureVO> productFeatures;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSku() {
        return sku;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOldPrice() {
        return oldPrice;
    }

    public List<BTProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
