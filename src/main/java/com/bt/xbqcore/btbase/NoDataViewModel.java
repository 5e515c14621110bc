package com.bt.xbqcore.btbase;

/**
 * NoDataViewModel 独立创建类 供创建 多个独立ViewPage
 * 因为会出现 多个 flagment 都是 默认不提供数据(NoData)
 */
public class NoDataViewModel extends BTBaseViewModel {
}
