package androidx.databinding;

/**
 * Test-only stand-in for the app's generated mapper (src/main/java/androidx/databinding, still left out
 * of the build until every module's mapper compiles): the mappers of the modules that are in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.module.circle.DataBinderMapperImpl());
  }
}
