package androidx.databinding;

/** Normally generated: the mapper androidx.databinding.DataBindingUtil instantiates. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bratatro.wukong.DataBinderMapperImpl());
  }
}
