package android.databinding;

/** Normally generated: the mapper android.databinding.DataBindingUtil instantiates (the older version's layouts). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bratatro.wukong.databinding.LegacyBinderMapper());
  }
}
