package androidx.databinding;

/**
 * Normally generated: the mapper androidx.databinding.DataBindingUtil instantiates. While the app's own
 * mapper (which lists every module's) is left out of the build, each module mapper that is in is added.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    String[] modules = {"com.bratatro.wukong", "com.module.main", "com.module.home", "com.module.mine", "com.module.shop",
        "com.module.circle", "com.module.online", "com.module.base", "module.mivatra.common", "com.business.appointment",
        "com.mivatra.pay", "com.module.launcher", "com.chad.library"};
    for (String module : modules) {
      try {
        addMapper((DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        if (module.equals("com.bratatro.wukong")) return;
      } catch (ReflectiveOperationException | LinkageError e) {
        // that module is not in the build yet
      }
    }
  }
}
