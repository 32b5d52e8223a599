/*
 * Builds a bottom-sheet complaint form for a shop or for one staff group (front desk, therapist,
 * doctor, manager), shown through XPopup by newServiceInstance. BottomTouSuView inflates the
 * layout in onCreate, creates one horizontal people adapter and four checkbox adapters, then
 * initRecyclerView fills them for the chosen PopupType. For SHOP the checkbox lists are built from
 * the DTO flags already on ComplaintParamsBean. For staff types each employee carries its own
 * option lists, which are swapped into the adapters when that employee is tapped. Every checkbox
 * toggle recomputes whether the confirm button is enabled. Confirm hands the same
 * ComplaintParamsBean to ComplaintPopupListener and closes the sheet.
 */
package com.module.mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.config.Latte;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.FastClickUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.ComplaintParamsBean;
import com.module.mine.entity.newbean.TouSuConsumeInnerBean;
import com.module.mine.entity.newbean.TouSuEffectInnerBean;
import com.module.mine.entity.newbean.TouSuEmployeesResponse;
import com.module.mine.entity.newbean.TouSuEnvironmentInnerBean;
import com.module.mine.entity.newbean.TouSuServiceInnerBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import module.mivatra.common.utils.CaptureImageLoader;

public class ComplaintsPopupWindow
{

    /**
     * Fixed key string for this dialog; nothing in this class reads it.
     */
    public static final String FLAG = "COMPLAINTS_DIALOG";
    /**
     * Static table from the string codes "1" to "12" to Chinese text labels, filled once when the
     * class is loaded; the map is public and mutable.
     */
    public static Map<String, String> OPTIONS_MAP = new HashMap<>();

    static
    {
        OPTIONS_MAP.put("1", "服务敷衍");
        OPTIONS_MAP.put("2", "态度恶劣");
        OPTIONS_MAP.put("3", "仪容仪表问题");
        OPTIONS_MAP.put("4", "效果差");
        OPTIONS_MAP.put("5", "手法敷衍");
        OPTIONS_MAP.put("6", "处置项目少步骤");
        OPTIONS_MAP.put("7", "强制消费");
        OPTIONS_MAP.put("8", "私下收费");
        OPTIONS_MAP.put("9", "私下代收代缴");
        OPTIONS_MAP.put("10", "已缴费无记录");
        OPTIONS_MAP.put("11", "购买项目与方案不符");
        OPTIONS_MAP.put("12", "克扣产品");
    }


    /**
     * Wraps the arguments in a BottomTouSuView and shows it at once. Back press, touching outside
     * and dragging are all turned off, so the sheet closes only through its close icon or a
     * completed confirm. The returned view is the same instance passed to asCustom, cast back from
     * the library's return type.
     */
    public static BottomTouSuView newServiceInstance(Context context,
                                                     PopupType popupType,
                                                     String popupTitle,
                                                     List<TouSuEmployeesResponse.ComplaintsInnerDataBean> touSuPeopleModels,
                                                     ComplaintParamsBean complaint,
                                                     ComplaintPopupListener complaintPopupListener)
    {
        BottomTouSuView bottomInputView = new BottomTouSuView(context, popupType,
                popupTitle,
                touSuPeopleModels,
                complaint,
                complaintPopupListener);

        BottomTouSuView touSuView =
                (BottomTouSuView) new XPopup.Builder(context)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(bottomInputView)
                        .show();


        return touSuView;
    }

    /**
     * Selects which sections are shown and how the confirm button fills the bean; SHOP is the only
     * type without a people row.
     */
    public enum PopupType
    {
        SHOP,FOREGROUND,THERAPIST,DOCTOR,MANAGER
    }

    /**
     * Receives the filled complaint bean together with the type the sheet was opened for, just
     * before the sheet dismisses itself.
     */
    public interface ComplaintPopupListener
    {
        void onServiceCallback(ComplaintParamsBean service, PopupType popupType);
    }


    /**
     * One checkbox row; isSelect is both the state drawn by the adapter and the value read back on
     * confirm and by enableSubmit.
     */
    public static final class BottomOptionModel
    {
        public String id;
        public String optionText;
        public boolean isSelect;

        public BottomOptionModel(String id, String optionText, boolean isSelect)
        {
            this.id = id;
            this.optionText = optionText;
            this.isSelect = isSelect;
        }

        /**
         * Leaves id null; every option list this class builds itself uses this constructor.
         */
        public BottomOptionModel(String optionText, boolean isSelect)
        {
            this.optionText = optionText;
            this.isSelect = isSelect;
        }
    }


    /**
     * Draws BottomOptionModel rows as RTextViews whose selected state follows isSelect; toggling
     * happens in the item click listener set in initBottomCheckBoxAdapter.
     */
    private static final class ServiceCheckboxAdapter extends
            BaseQuickAdapter<BottomOptionModel, BaseViewHolder>
    {

        public ServiceCheckboxAdapter(List<BottomOptionModel> data)
        {
            super(R.layout.adapter_service_other, data);
            // Registers the text view for child clicks, while the toggle logic in this class is
            // attached as an item click listener.
            addChildClickViewIds(R.id.mCheckTextView);
        }

        /**
         * Returns a new adapter over the given data and does not change this instance.
         */
        public ServiceCheckboxAdapter create(List<BottomOptionModel> data)
        {
            return new ServiceCheckboxAdapter(data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BottomOptionModel item)
        {
            RTextView mCheckTextView = holder.getView(R.id.mCheckTextView);
            mCheckTextView.setText(item.optionText);

            // The checked look comes from the view's selected state, so the drawable must react to
            // state_selected.
            mCheckTextView.setSelected(item.isSelect);
        }
    }


    /**
     * Horizontal row of employees; currentPosition is the index whose option lists are bound to
     * the four checkbox adapters.
     */
    private static final class ServicePeopleAdapter extends
            BaseQuickAdapter<ComplaintParamsBean.EmployeeDataBean, BaseViewHolder>
    {

        /**
         * -1 until initRecyclerView picks the first employee; option clicks index the data list
         * with this value.
         */
        private int currentPosition = -1;

        public ServicePeopleAdapter(List<ComplaintParamsBean.EmployeeDataBean> data)
        {
            super(R.layout.adapter_service_people, data);
        }

        public void setCurrentPosition(int position)
        {
            this.currentPosition = position;
        }

        public int getCurrentPosition()
        {
            return this.currentPosition;
        }

        @Override
        protected void convert(BaseViewHolder holder, ComplaintParamsBean.EmployeeDataBean item)
        {
            RelativeLayout mItemView = holder.getView(R.id.mItemView);

            RTextView mNumberView = holder.getView(R.id.tv_number);
            RImageView mImageView = holder.getView(R.id.mAvatar);
            TextView mTextName = holder.getView(R.id.tv_name);
            TextView mTextType = holder.getView(R.id.tv_type);

            CaptureImageLoader.displayUserCapture(item.headImg, mImageView);

            mTextName.setText(item.employeesName);
            mTextType.setText(item.jobName);

            // This visibility is decided again by the if/else below, which also hides the badge at
            // exactly zero.
            ViewUtil.setVisibility(mNumberView,item.complaintNum>=0);
            // Negative or zero counts are clamped to 0 on the model itself and the badge is
            // hidden, so a count of -1 becomes 0 and shows nothing.
            if(item.complaintNum<=0){
                item.complaintNum = 0;
                mNumberView.setVisibility(View.GONE);
            }else{
                mNumberView.setVisibility(View.VISIBLE);
            }
            // Text is set even when hidden, so the stored count and the badge stay in step.
            mNumberView.setText(""+item.complaintNum);

            // The selected employee gets white text over the selected background; others fall back
            // to the dark name colour and the grey job colour.
            if (item.isSelected)
            {
                mNumberView.setSelected(true);
                mItemView.setSelected(true);
                mTextName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mTextType.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            else
            {
                mNumberView.setSelected(false);
                mItemView.setSelected(false);
                mTextName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_191919));
                mTextType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_999999));
            }
        }
    }

    /**
     * The sheet itself; it holds the bean it edits and the five adapters, which are created in
     * onCreate and shared by the click listeners.
     */
    public static final class BottomTouSuView extends BottomPopupView
    {
        private final Context context;
        private final PopupType popupType;
        private final String popupTitleString;

        private TextView mPopupTitle;
        private LinearLayout mPeopleContainer;
        private RecyclerView mRecyclerEmployer;

        private LinearLayout mServiceContainer;
        private RecyclerView mServerRecycler;
        private LinearLayout mEnvContainer;
        private RecyclerView mEnvRecycler;
        private LinearLayout mResultContainer;
        private RecyclerView mResultRecycler;
        private LinearLayout mConsumeContainer;
        private RecyclerView mConsumeRecycler;

        private RTextView mButtonConfirm;

        /**
         * Optional; when null the confirm button does nothing and the sheet stays open.
         */
        private ComplaintPopupListener mServiceCallback = null;
        /**
         * Raw employee data handed to the bean's per-type list builders in initRecyclerView.
         */
        private List<TouSuEmployeesResponse.ComplaintsInnerDataBean> mTouSuPeopleModels = null;
        /**
         * Edited in place: SHOP confirm replaces its four DTOs, and the same object is passed back
         * to the listener for every type.
         */
        private ComplaintParamsBean mComplaintBean = null;

        private ServicePeopleAdapter mPeopleAdapter = null;
        private ServiceCheckboxAdapter mServiceAdapter = null;
        private ServiceCheckboxAdapter mEnvAdapter = null;
        private ServiceCheckboxAdapter mResultAdapter = null;
        private ServiceCheckboxAdapter mConsumeAdapter = null;

        public BottomTouSuView(Context context,
                               PopupType popupType,
                               String popupTitleString,
                               List<TouSuEmployeesResponse.ComplaintsInnerDataBean> touSuPeopleModels,
                               ComplaintParamsBean complaint,
                               ComplaintPopupListener listener)
        {
            super(context);
            this.context = context;
            this.popupType = popupType;
            this.popupTitleString = popupTitleString;
            this.mServiceCallback = listener;

            // The null assignment is overwritten right away by the next line.
            this.mTouSuPeopleModels = null;
            this.mTouSuPeopleModels = touSuPeopleModels;

            this.mComplaintBean = complaint;
        }

        @Override
        protected int getImplLayoutId()
        {
            return R.layout.popup_complaints_layout;
        }


        @Override
        protected int getMaxHeight()
        {
            // Caps the sheet at nine tenths of the screen; integer division comes first, so a 2345
            // px display gives 2345 / 10 = 234, times 9 = 2106 px.
            return DensityUtils.getDisplayHeight(Latte.getApplicationContext()) / 10 * 9;
        }

        @Override
        protected void onCreate()
        {
            // The views exist only after the parent's onCreate has inflated getImplLayoutId, so
            // all lookups follow it.
            super.onCreate();

            mPopupTitle = findViewById(R.id.mTextPopupTitle);

            mPeopleContainer = findViewById(R.id.mPeopleContainer);
            mRecyclerEmployer = findViewById(R.id.mRecyclerEmployer);

            mServiceContainer = findViewById(R.id.mServiceContainer);
            mServerRecycler = findViewById(R.id.mServerRecycler);

            mEnvContainer = findViewById(R.id.mEnvContainer);
            mEnvRecycler = findViewById(R.id.mEnvRecycler);

            mResultContainer = findViewById(R.id.mResultContainer);
            mResultRecycler = findViewById(R.id.mResultRecycler);

            mConsumeContainer = findViewById(R.id.mConsumeContainer);
            mConsumeRecycler = findViewById(R.id.mConsumeRecycler);

            mButtonConfirm = findViewById(R.id.mButtonConfirm);

            View closeIcon = findViewById(R.id.icon_close);
            closeIcon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });

            //标题
            mPopupTitle.setText(popupTitleString);

            // The four checkbox adapters must exist before the init calls below, which attach them
            // and then fill them; each starts with an empty list.
            mServiceAdapter = new ServiceCheckboxAdapter(new ArrayList<>());
            mEnvAdapter = new ServiceCheckboxAdapter(new ArrayList<>());
            mResultAdapter = new ServiceCheckboxAdapter(new ArrayList<>());
            mConsumeAdapter = new ServiceCheckboxAdapter(new ArrayList<>());

            // Creates mPeopleAdapter, which initRecyclerView uses for every staff type, so this
            // call has to come first.
            initEmpPeopleAdapter();

            initBottomCheckBoxAdapter(mServerRecycler, mServiceAdapter);
            initBottomCheckBoxAdapter(mEnvRecycler, mEnvAdapter);
            initBottomCheckBoxAdapter(mResultRecycler, mResultAdapter);
            initBottomCheckBoxAdapter(mConsumeRecycler, mConsumeAdapter);

            // Fills the adapters for the current popup type and wires the confirm button; it runs
            // last because it needs every adapter and view set up above.
            initRecyclerView();

        }

        private void initRecyclerView()
        {
            // SHOP hides the people row and rebuilds its options from the bean's DTO flags, where
            // 1 means checked; a null DTO leaves all its options unchecked, so a bean filled
            // earlier reopens with its ticks restored.
            if (this.popupType == PopupType.SHOP)
            {
                mPeopleContainer.setVisibility(View.GONE);

                List<BottomOptionModel> serviceModels = new ArrayList<>();
                // The order and count here (3 service, 3 environment, 1 result, 1 consume) must
                // match the fixed indices the SHOP confirm branch reads.
                serviceModels.add(new BottomOptionModel("等待时间长", (mComplaintBean.serviceDTO != null && mComplaintBean.serviceDTO.waitingTime == 1)));
                serviceModels.add(new BottomOptionModel("预约难", (mComplaintBean.serviceDTO != null && mComplaintBean.serviceDTO.appointHard == 1)));
                serviceModels.add(new BottomOptionModel("频繁更换服务人员", (mComplaintBean.serviceDTO != null && mComplaintBean.serviceDTO.replacePersonnel == 1)));

                mServiceAdapter.setNewData(serviceModels);

                List<BottomOptionModel> envModels = new ArrayList<>();
                envModels.add(new BottomOptionModel("前厅卫生差", (mComplaintBean.environmentDTO != null && mComplaintBean.environmentDTO.antechamberhealthIssues == 1)));
                envModels.add(new BottomOptionModel("处置大厅卫生差", (mComplaintBean.environmentDTO != null && mComplaintBean.environmentDTO.hallhealthIssues == 1)));
                envModels.add(new BottomOptionModel("洗手间卫生差", (mComplaintBean.environmentDTO != null && mComplaintBean.environmentDTO.toilethealthIssues == 1)));

                mEnvAdapter.setNewData(envModels);

                List<BottomOptionModel> resultModels = new ArrayList<>();
                resultModels.add(new BottomOptionModel("产品质量问题", (mComplaintBean.techniqueDTO != null && mComplaintBean.techniqueDTO.qualityIssues == 1)));
                mResultAdapter.setNewData(resultModels);

                List<BottomOptionModel> consumeModels = new ArrayList<>();
                consumeModels.add(new BottomOptionModel("非官方收款码收费", (mComplaintBean.consumeDTO != null && mComplaintBean.consumeDTO.noofficialpaymentIssues == 1)));

                mConsumeAdapter.setNewData(consumeModels);
            }
            else if (this.popupType == PopupType.FOREGROUND)
            {
                mEnvContainer.setVisibility(View.GONE);
                mResultContainer.setVisibility(View.GONE);

                //数据的初始
                List<ComplaintParamsBean.EmployeeDataBean> list =
                        mComplaintBean.getForegroundList(mTouSuPeopleModels);

                // With a non-empty list the first employee is marked selected, becomes
                // currentPosition 0, and its option lists are bound. With an empty list the option
                // adapters keep their empty lists, so no option can be clicked.
                if (ObjectUtils.isNotEmpty(list))
                {
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).isSelected = (i == 0) ? true : false;

                    mPeopleAdapter.setCurrentPosition(0);
                    // Only the service and consume lists are bound at start for FOREGROUND; the
                    // result and environment adapters stay empty until another employee is tapped.
                    mServiceAdapter.setNewInstance(list.get(0).serviceModels);
                    mConsumeAdapter.setNewInstance(list.get(0).consumeModels);
                }
                // Set after the loop so the first bind already draws the first employee as
                // selected.
                mPeopleAdapter.setNewInstance(list);
            }
            else if (this.popupType == PopupType.THERAPIST)
            {
                mEnvContainer.setVisibility(View.GONE);

                List<ComplaintParamsBean.EmployeeDataBean> list =
                        mComplaintBean.getThreapstList(mTouSuPeopleModels);

                if (ObjectUtils.isNotEmpty(list))
                {
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).isSelected = (i == 0) ? true : false;

                    mPeopleAdapter.setCurrentPosition(0);
                    mServiceAdapter.setNewInstance(list.get(0).serviceModels);
                    mResultAdapter.setNewInstance(list.get(0).resultModels);
                    mConsumeAdapter.setNewInstance(list.get(0).consumeModels);
                }

                mPeopleAdapter.setNewInstance(list);
            }
            else if (this.popupType == PopupType.DOCTOR)
            {
                mEnvContainer.setVisibility(View.GONE);

                List<ComplaintParamsBean.EmployeeDataBean> list =
                        mComplaintBean.getDoctorEmpList(mTouSuPeopleModels);
                if (ObjectUtils.isNotEmpty(list))
                {
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).isSelected = (i == 0) ? true : false;

                    mPeopleAdapter.setCurrentPosition(0);
                    mServiceAdapter.setNewInstance(list.get(0).serviceModels);
                    mResultAdapter.setNewInstance(list.get(0).resultModels);
                    mConsumeAdapter.setNewInstance(list.get(0).consumeModels);
                }

                mPeopleAdapter.setNewInstance(list);
            }
            else if (this.popupType == PopupType.MANAGER)
            {
                mEnvContainer.setVisibility(View.GONE);
                mResultContainer.setVisibility(View.GONE);

                List<ComplaintParamsBean.EmployeeDataBean> list =
                        mComplaintBean.getManageList(mTouSuPeopleModels);

                if (ObjectUtils.isNotEmpty(list))
                {
                    for (int i = 0; i < list.size(); i++)
                        list.get(i).isSelected = (i == 0) ? true : false;

                    mPeopleAdapter.setCurrentPosition(0);
                    mServiceAdapter.setNewInstance(list.get(0).serviceModels);
                    mConsumeAdapter.setNewInstance(list.get(0).consumeModels);
                }
                mPeopleAdapter.setNewInstance(list);
            }

            // Starts enabled only if something is already ticked, for example SHOP DTO flags that
            // were already set.
            mButtonConfirm.setEnabled(enableSubmit());
            mButtonConfirm.setOnClickListener(v ->
            {
                // Ignores repeat taps that FastClickUtil reports as too fast, so the listener is
                // not called twice.
                if (FastClickUtil.isFastClick())
                {
                    return;
                }

                if (mServiceCallback != null)
                {
                    switch (popupType)
                    {
                        // Builds fresh DTOs from the adapters by fixed index, writing 1 for
                        // checked and 0 otherwise, and replaces the bean's four DTOs with them.
                        // For example, ticking only the second service option gives waitingTime 0,
                        // appointHard 1, replacePersonnel 0.
                        case SHOP:
                        {
                            TouSuServiceInnerBean touSuServiceInnerBean = new TouSuServiceInnerBean();
                            List<BottomOptionModel> serviceModels = mServiceAdapter.getData();
                            touSuServiceInnerBean.waitingTime = (serviceModels.get(0).isSelect ? 1 : 0);
                            touSuServiceInnerBean.appointHard = (serviceModels.get(1).isSelect ? 1 : 0);
                            touSuServiceInnerBean.replacePersonnel = (serviceModels.get(2).isSelect ? 1 : 0);

                            TouSuEnvironmentInnerBean touSuEnvironmentInnerBean = new TouSuEnvironmentInnerBean();
                            List<BottomOptionModel> envModels = mEnvAdapter.getData();
                            touSuEnvironmentInnerBean.antechamberhealthIssues = (envModels.get(0).isSelect ? 1 : 0);
                            touSuEnvironmentInnerBean.hallhealthIssues = (envModels.get(1).isSelect ? 1 : 0);
                            touSuEnvironmentInnerBean.toilethealthIssues = (envModels.get(2).isSelect ? 1 : 0);

                            TouSuEffectInnerBean touSuEffectInnerBean = new TouSuEffectInnerBean();
                            List<BottomOptionModel> resultModels = mResultAdapter.getData();
                            touSuEffectInnerBean.qualityIssues = (resultModels.get(0).isSelect ? 1 : 0);

                            List<BottomOptionModel> consumeModels = mConsumeAdapter.getData();
                            TouSuConsumeInnerBean touSuConsumeInnerBean =
                                    new TouSuConsumeInnerBean((consumeModels.get(0).isSelect ? 1 : 0));

                            mComplaintBean.serviceDTO = touSuServiceInnerBean;
                            mComplaintBean.environmentDTO = touSuEnvironmentInnerBean;
                            mComplaintBean.techniqueDTO = touSuEffectInnerBean;
                            mComplaintBean.consumeDTO = touSuConsumeInnerBean;

                            mServiceCallback.onServiceCallback(mComplaintBean, popupType);
                            dismiss();
                            break;
                        }
                        // Staff types pass the bean on without writing anything to it here.
                        case FOREGROUND:
                            mServiceCallback.onServiceCallback(mComplaintBean, popupType);
                            dismiss();
                            break;
                        case THERAPIST:
                            mServiceCallback.onServiceCallback(mComplaintBean, popupType);
                            dismiss();
                            break;
                        case MANAGER:
                            mServiceCallback.onServiceCallback(mComplaintBean, popupType);
                            dismiss();
                            break;
                        case DOCTOR:
                            mServiceCallback.onServiceCallback(mComplaintBean, popupType);
                            dismiss();
                            break;
                    }
                }
            });
        }

        /**
         * Sets up the horizontal employee row; a tap on a different employee moves the selection
         * and swaps that employee's own option lists into all four checkbox adapters.
         */
        private void initEmpPeopleAdapter()
        {
            mRecyclerEmployer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mPeopleAdapter = new ServicePeopleAdapter(new ArrayList<>());
            mRecyclerEmployer.setAdapter(mPeopleAdapter);

            mPeopleAdapter.setOnItemClickListener((adapter, view, position) ->
            {
                List<ComplaintParamsBean.EmployeeDataBean> list = mPeopleAdapter.getData();
                boolean isSelect = list.get(position).isSelected;
                // Tapping the already selected employee does nothing, so its lists are not
                // rebound.
                if (isSelect)
                {
                    return;
                }

                for (int i = 0; i < list.size(); i++)
                {
                    // Clears every other employee's flag so exactly one stays selected.
                    list.get(i).isSelected = (i == position);

                    if (i == position)
                    {
                        // The environment list is bound here too, although the staff types keep
                        // its section hidden.
                        mServiceAdapter.setNewData(list.get(i).serviceModels);
                        mEnvAdapter.setNewData(list.get(i).envModels);
                        mResultAdapter.setNewData(list.get(i).resultModels);
                        mConsumeAdapter.setNewData(list.get(i).consumeModels);
                    }
                }

                // Must be updated before any option click, because that click adds to or subtracts
                // from the complaint count at this index.
                mPeopleAdapter.setCurrentPosition(position);
                mPeopleAdapter.notifyDataSetChanged();
            });
        }

        /**
         * Shared setup for the four checkbox lists; one click handler toggles an option and, for
         * staff types, keeps the selected employee's complaint count in step.
         */
        private void initBottomCheckBoxAdapter(RecyclerView mVerticalRecyclerView,
                                               BaseQuickAdapter<BottomOptionModel, BaseViewHolder> adapter)
        {
            // Vertical scrolling is turned off, so this list never scrolls by itself.
            mVerticalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext())
            {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            });
            mVerticalRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((adapter1, view, position) ->
            {
                BottomOptionModel option = adapter.getItem(position);
                // For staff types the selected employee's count goes down when a ticked option is
                // unticked and up when an unticked one is ticked, so it tracks the number of ticks
                // made. For example, ticking two options and then unticking one leaves a count of
                // 1.
                if (this.popupType != PopupType.SHOP)
                {
                    //更新当前员工的投诉数
                    if (option.isSelect)
                    {
                        mPeopleAdapter.getData().get(mPeopleAdapter.getCurrentPosition()).complaintNum-=1;
                    }
                    else
                    {
                        mPeopleAdapter.getData().get(mPeopleAdapter.getCurrentPosition()).complaintNum+=1;
                    }
                    mPeopleAdapter.notifyItemChanged(mPeopleAdapter.getCurrentPosition());
                }

                // The flip comes after the count change, because the count branch reads the value
                // from before the click.
                option.isSelect = !option.isSelect;
                adapter.notifyItemChanged(position);

                // Re-evaluated on every toggle, so unticking the last option disables the button
                // again.
                mButtonConfirm.setEnabled(enableSubmit());
            });
        }

        /**
         * Returns true when at least one option is ticked. SHOP checks the four adapter lists;
         * each loop only stops its own scan, and the result is the same. The staff types check
         * every employee's four lists, not only the ones on screen, so a tick on any employee
         * enables confirm.
         */
        private boolean enableSubmit()
        {
            boolean flag = false;
            if (this.popupType == PopupType.SHOP)
            {
                List<BottomOptionModel> serviceModels = mServiceAdapter.getData();
                for (BottomOptionModel item : serviceModels)
                {
                    if (item.isSelect)
                    {
                        flag = true;
                        break;
                    }
                }

                List<BottomOptionModel> envModels = mEnvAdapter.getData();
                for (BottomOptionModel item : envModels)
                {
                    if (item.isSelect)
                    {
                        flag = true;
                        break;
                    }
                }

                List<BottomOptionModel> resultModels = mResultAdapter.getData();
                for (BottomOptionModel item : resultModels)
                {
                    if (item.isSelect)
                    {
                        flag = true;
                        break;
                    }
                }

                List<BottomOptionModel> consumeModels = mConsumeAdapter.getData();
                for (BottomOptionModel item : consumeModels)
                {
                    if (item.isSelect)
                    {
                        flag = true;
                        break;
                    }
                }
            }
            else
            {
                List<ComplaintParamsBean.EmployeeDataBean> employeeList = mPeopleAdapter.getData();
                if (ObjectUtils.isNotEmpty(employeeList))
                {
                    for (ComplaintParamsBean.EmployeeDataBean item : employeeList)
                    {
                        if (ObjectUtils.isNotEmpty(item.serviceModels))
                        {
                            for (BottomOptionModel model : item.serviceModels)
                            {
                                if (model.isSelect)
                                {
                                    flag = true;
                                    break;
                                }
                            }
                            // A hit ends the outer employee loop; without this break, only the
                            // inner scan would stop and the remaining employees would still be
                            // checked.
                            if (flag)
                            {
                                break;
                            }
                        }

                        // Environment options count as well, even though that section is hidden
                        // for all staff types.
                        if (ObjectUtils.isNotEmpty(item.envModels))
                        {
                            for (BottomOptionModel model : item.envModels)
                            {
                                if (model.isSelect)
                                {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag)
                            {
                                break;
                            }
                        }

                        if (ObjectUtils.isNotEmpty(item.resultModels))
                        {
                            for (BottomOptionModel model : item.resultModels)
                            {
                                if (model.isSelect)
                                {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag)
                            {
                                break;
                            }
                        }

                        if (ObjectUtils.isNotEmpty(item.consumeModels))
                        {
                            for (BottomOptionModel model : item.consumeModels)
                            {
                                if (model.isSelect)
                                {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag)
                            {
                                break;
                            }
                        }
                    }

                }
            }

            // False when nothing is ticked or the employee list is empty.
            return flag;
        }

    }
}
