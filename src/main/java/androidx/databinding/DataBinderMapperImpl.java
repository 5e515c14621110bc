/*
 * Registers the com.drarefen.bt mapper with the merged mapper so that layout lookups reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app module's mapper, which brings in the mappers it
 * depends on (core module and baseAdapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.drarefen.bt.DataBinderMapperImpl());
  }
}
