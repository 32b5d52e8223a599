/*
 * Lists the project names from a service confirmation, each row showing the project name and its
 * quantity in adapter_service_project_item.
 */
package module.mivatra.common.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.R;
import module.mivatra.common.ui.model.ServiceConfirmResponse;

public class ServiceProjectAdapter extends BaseQuickAdapter<ServiceConfirmResponse.DataBean.ProjectNamesBean, BaseViewHolder> {

    public ServiceProjectAdapter(List<ServiceConfirmResponse.DataBean.ProjectNamesBean> data) {
        super(R.layout.adapter_service_project_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceConfirmResponse.DataBean.ProjectNamesBean item) {
        holder.setText(R.id.tv_project_name, item.projectName);
        // Renders the quantity with an x prefix: num 3 gives x3. MessageFormat groups digits by
        // locale, so 1200 can show as x1,200.
        holder.setText(R.id.tv_project_num, MessageFormat.format("x{0}", item.num));
    }
}
