package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Normally generated: the mapper androidx.databinding.DataBindingUtil instantiates. While the app's own
 * mapper (which lists every module's) is left out of the build, each module mapper that is in is asked directly
 * (not through its dependency list, which may name modules still left out).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private final List<DataBinderMapper> modules = new ArrayList<>();

  DataBinderMapperImpl() {
    String[] names = {"com.bratatro.wukong", "com.module.main", "com.module.home", "com.module.mine", "com.module.shop",
        "com.module.circle", "com.module.online", "com.module.base", "module.mivatra.common", "com.business.appointment",
        "com.mivatra.pay", "com.module.launcher"};
    for (String name : names) {
      try {
        DataBinderMapper mapper = (DataBinderMapper) Class.forName(name + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance();
        if (name.equals("com.bratatro.wukong")) {
          addMapper(mapper);
          return;
        }
        modules.add(mapper);
      } catch (ReflectiveOperationException | LinkageError e) {
        // that module is not in the build yet
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    ViewDataBinding binding = super.getDataBinder(component, view, layoutId);
    for (int i = 0; binding == null && i < modules.size(); i++) binding = modules.get(i).getDataBinder(component, view, layoutId);
    return binding;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    ViewDataBinding binding = super.getDataBinder(component, views, layoutId);
    for (int i = 0; binding == null && i < modules.size(); i++) binding = modules.get(i).getDataBinder(component, views, layoutId);
    return binding;
  }

  @Override
  public int getLayoutId(String tag) {
    int id = super.getLayoutId(tag);
    for (int i = 0; id == 0 && i < modules.size(); i++) id = modules.get(i).getLayoutId(tag);
    return id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String name = super.convertBrIdToString(localId);
    for (int i = 0; name == null && i < modules.size(); i++) name = modules.get(i).convertBrIdToString(localId);
    return name;
  }
}
