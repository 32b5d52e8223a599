/*
 * Collects the fields of a complaint submission and builds, per staff role, the employee entries a
 * complaint can be filed against. Each of the four builder methods filters the same list of
 * ComplaintsInnerDataBean by one roleCode. It wraps each match in an EmployeeDataBean and attaches
 * that role's fixed option lists for the complaint popup. The built list is kept in a field, so
 * the first call whose result ObjectUtils.isNotEmpty accepts fixes the result, and later calls
 * with other data return that same list object. Callers that need a rebuilt list must clear the
 * matching field first.
 */
package com.module.mine.entity.newbean;

import com.module.library.utils.ObjectUtils;
import com.module.mine.entity.newbean.TouSuEmployeesResponse.ComplaintsInnerDataBean;
import com.module.mine.popup.ComplaintsPopupWindow.BottomOptionModel;

import java.util.ArrayList;
import java.util.List;

public class ComplaintParamsBean {

    /**
     * userId (必传)
     * (如果是追客投诉：传0000 )
     * (如果是课堂投诉：传 006001 )
     */
    public String userId;

    /**
     * 顾客名称（必传）
     */
    public String userName;
    /**
     * 投诉内容（必传）
     */
    public String content;

    /**
     * 投诉来源 0：追客 1：课堂
     */
    public int source = 0;
    /**
     * 环境投诉信息
     */
    public TouSuEnvironmentInnerBean environmentDTO;

    /**
     * 人员投诉列表
     */
    public List<EmployeeDataBean> complaintEmployeeDTOs;

    /**
     * 消费投诉信息
     */
    public TouSuConsumeInnerBean consumeDTO;
    /**
     * 美容仪填效果投诉
     */
    public TouSuEffectInnerBean techniqueDTO;
    /**
     * 服务投诉
     */
    public TouSuServiceInnerBean serviceDTO;

    /*--------------------只针对首次投诉-----------------------*/
    /**
     * 投诉落在前台
     */
    public List<EmployeeDataBean> foregroundEmpModels;

    /**
     * 投诉落在美容仪
     */
    public List<EmployeeDataBean> threapstEmpModels;

    /**
     * 投诉落在医生
     */
    public List<EmployeeDataBean> doctorEmpModels;

    /**
     * 投诉落在门店经理
     */
    public List<EmployeeDataBean> manageEmpModels;

    /**
     * Builds the front-desk list (roleCode 3). Only a list already in foregroundEmpModels that
     * ObjectUtils.isNotEmpty accepts is reused. Otherwise the field is replaced by a new list
     * before scanning, so after this call the field is not null even when data yields nothing.
     */
    public List<EmployeeDataBean> getForegroundList(List<ComplaintsInnerDataBean> data) {
        if (ObjectUtils.isNotEmpty(foregroundEmpModels)) return foregroundEmpModels;
        foregroundEmpModels = new ArrayList<>();
        // 前台列表
        if (ObjectUtils.isNotEmpty(data)) {
            for (ComplaintsInnerDataBean infoBean : data) {
                // Example: for data holding roles 1, 3, 3, 4 in that order, two front-desk entries
                // are added, in input order.
                if (infoBean.roleCode == 3)  {
                    EmployeeDataBean employeeDataBean = new EmployeeDataBean(infoBean.employeeId, infoBean.username, infoBean.roleCode, infoBean.jobName, infoBean.headImg);
                    // Each employee gets freshly built option lists and option objects, so no
                    // BottomOptionModel instance is shared between two employees.
                    List<BottomOptionModel> baseStringList = new ArrayList<>();
                    baseStringList.add(new BottomOptionModel("1","服务敷衍", false));
                    baseStringList.add(new BottomOptionModel("2","态度恶劣", false));
                    baseStringList.add(new BottomOptionModel("3","仪容仪表问题", false));
                    employeeDataBean.serviceModels = baseStringList;

                    // Front desk gets service and consume options but no resultModels, which stay
                    // null for these entries.
                    List<BottomOptionModel> baseSiXiaList = new ArrayList<>();
                    baseSiXiaList.add(new BottomOptionModel("8","私下收费", false));
                    baseSiXiaList.add(new BottomOptionModel("9","私下代收代费", false));
                    baseSiXiaList.add(new BottomOptionModel("10","已交费无记录", false));
                    employeeDataBean.consumeModels = baseSiXiaList;

                    foregroundEmpModels.add(employeeDataBean);
                }

            }
        }
        return foregroundEmpModels;
    }

    /**
     * Builds the therapist list (roleCode 2) with the same caching rule as getForegroundList.
     * Therapists are the only role given all three result codes 4 to 6.
     */
    public List<EmployeeDataBean> getThreapstList(List<ComplaintsInnerDataBean> data) {
        if (ObjectUtils.isNotEmpty(threapstEmpModels)) return threapstEmpModels;

        threapstEmpModels = new ArrayList<>();
        // 美容仪列表
        if (ObjectUtils.isNotEmpty(data)) {
            for (ComplaintsInnerDataBean infoBean : data) {
                if (infoBean.roleCode == 2) {
                    EmployeeDataBean employeeDataBean = new EmployeeDataBean(infoBean.employeeId, infoBean.username, infoBean.roleCode, infoBean.jobName, infoBean.headImg);
                    List<BottomOptionModel> baseStringList = new ArrayList<>();
                    baseStringList.add(new BottomOptionModel("1","服务敷衍", false));
                    baseStringList.add(new BottomOptionModel("2","态度恶劣", false));
                    baseStringList.add(new BottomOptionModel("3","仪容仪表问题", false));
                    employeeDataBean.serviceModels = baseStringList;

                    List<BottomOptionModel> baseXiaoList = new ArrayList<>();
                    baseXiaoList.add(new BottomOptionModel("4","效果差", false));
                    baseXiaoList.add(new BottomOptionModel("5","手法敷衍", false));
                    baseXiaoList.add(new BottomOptionModel("6","处置项目少步骤", false));
                    employeeDataBean.resultModels = baseXiaoList;

                    // Code 12 is added first, so this list runs 12, 7, 8, 9, 10, 11 rather than in
                    // numeric order.
                    List<BottomOptionModel> baseConsumeList = new ArrayList<>();
                    baseConsumeList.add(new BottomOptionModel("12","克扣产品", false));
                    baseConsumeList.add(new BottomOptionModel("7","强制消费", false));
                    baseConsumeList.add(new BottomOptionModel("8","私下收费", false));
                    baseConsumeList.add(new BottomOptionModel("9","私下代收代缴", false));
                    baseConsumeList.add(new BottomOptionModel("10","已缴费无记录", false));
                    baseConsumeList.add(new BottomOptionModel("11","购买项目与方案不符", false));
                    employeeDataBean.consumeModels = baseConsumeList;

                    threapstEmpModels.add(employeeDataBean);
                }
            }
        }
        return threapstEmpModels;
    }

    /**
     * Builds the doctor list (roleCode 1), caching in doctorEmpModels like the other builders.
     */
    public List<EmployeeDataBean> getDoctorEmpList(List<ComplaintsInnerDataBean> data) {
        if (ObjectUtils.isNotEmpty(doctorEmpModels)) return doctorEmpModels;

        doctorEmpModels = new ArrayList<>();
        // 医生列表
        if (ObjectUtils.isNotEmpty(data)) {
            for (ComplaintsInnerDataBean infoBean : data) {
                if (infoBean.roleCode == 1)  {
                    EmployeeDataBean employeeDataBean = new EmployeeDataBean(infoBean.employeeId, infoBean.username, infoBean.roleCode, infoBean.jobName, infoBean.headImg);

                    List<BottomOptionModel> baseStringList = new ArrayList<>();
                    baseStringList.add(new BottomOptionModel("1","服务敷衍", false));
                    baseStringList.add(new BottomOptionModel("2","态度恶劣", false));
                    baseStringList.add(new BottomOptionModel("3","仪容仪表问题", false));
                    employeeDataBean.serviceModels = baseStringList;

                    // Doctors get only code 4 as a result option, compared with 4 to 6 for
                    // therapists.
                    List<BottomOptionModel> baseXiaoList = new ArrayList<>();
                    baseXiaoList.add(new BottomOptionModel("4","效果差", false));
                    employeeDataBean.resultModels = baseXiaoList;

                    // Codes 7 to 11 here are the therapist's consume codes without 12.
                    List<BottomOptionModel> baseSiXiaList = new ArrayList<>();
                    baseSiXiaList.add(new BottomOptionModel("7","强制消费", false));
                    baseSiXiaList.add(new BottomOptionModel("8","私下收费", false));
                    baseSiXiaList.add(new BottomOptionModel("9","私下代收代缴", false));
                    baseSiXiaList.add(new BottomOptionModel("10","已缴费无记录", false));
                    baseSiXiaList.add(new BottomOptionModel("11","购买项目与方案不符", false));
                    employeeDataBean.consumeModels = baseSiXiaList;

                    doctorEmpModels.add(employeeDataBean);
                }
            }
        }
        return doctorEmpModels;
    }

    /**
     * Builds the store-manager list (roleCode 4), caching in manageEmpModels.
     */
    public List<EmployeeDataBean> getManageList(List<ComplaintsInnerDataBean> data) {
        if (ObjectUtils.isNotEmpty(manageEmpModels)) return manageEmpModels;
        manageEmpModels = new ArrayList<>();
        // 门店经理列表
        if (ObjectUtils.isNotEmpty(data)) {
            for (ComplaintsInnerDataBean infoBean : data) {
                if (infoBean.roleCode == 4) {
                    EmployeeDataBean employeeDataBean = new EmployeeDataBean(infoBean.employeeId, infoBean.username, infoBean.roleCode, infoBean.jobName, infoBean.headImg);

                    // Managers get the smallest sets: service codes 1 and 2 only and consume codes
                    // 8 and 9, with no result options.
                    List<BottomOptionModel> baseStringList = new ArrayList<>();
                    baseStringList.add(new BottomOptionModel("1","服务敷衍", false));
                    baseStringList.add(new BottomOptionModel("2","态度恶劣", false));
                    employeeDataBean.serviceModels = baseStringList;

                    List<BottomOptionModel> baseSiXiaList = new ArrayList<>();
                    baseSiXiaList.add(new BottomOptionModel("8","私下收费", false));
                    baseSiXiaList.add(new BottomOptionModel("9","私下代收代缴", false));
                    employeeDataBean.consumeModels = baseSiXiaList;

                    manageEmpModels.add(employeeDataBean);
                }
            }
        }
        return manageEmpModels;
    }

    /**
     * One staff member as shown in the complaint picker. The constructor fills only identity
     * fields, leaving isSelected, complaintType, complaintNum, complaintContent and changeEmployee
     * at false, 0, 0, null and 0 until the caller sets them.
     */
    public static final class EmployeeDataBean {
        /**
         * 投诉人ID  （必传）
         */
        public String employeesId;

        /**
         * 投诉人名称
         */
        public String employeesName;

        /**
         * 员工角色  （1 ：医生 ， 2 ：美容仪治疗师，3 ：前台，4：店长 ）（必传）
         */
        public int roleCode;

        /**
         * 岗位
         */
        public String jobName;

        /**
         * 头像
         */
        public String headImg;

        /**
         * 是否是被选中状态
         */
        public boolean isSelected;

        /**
         * 投诉类型 1：服务 2：消费 3：环境 4：效果
         */
        public int complaintType = 0;
        /**
         * 投诉编码
         */
        public int complaintNum = 0;
        /**
         * 投诉内容
         */
        public String complaintContent;
        /**
         * 可以更换的0是false 1是true   （必传）
         */
        public int changeEmployee;

        /**
         * 展开的数据弹窗
         */
        public List<BottomOptionModel> serviceModels;
        /**
         * The builders above set consumeModels for every role and resultModels only for doctors
         * and therapists; none of the four assigns envModels.
         */
        public List<BottomOptionModel> consumeModels;
        public List<BottomOptionModel> envModels;
        public List<BottomOptionModel> resultModels;

        /**
         * Takes the five identity values straight from a ComplaintsInnerDataBean in the builders
         * above, with employeeId and username landing in employeesId and employeesName.
         */
        public EmployeeDataBean(String employeesId, String employeesName, int roleCode, String jobName, String headImg) {
            this.employeesId = employeesId;
            this.employeesName = employeesName;
            this.roleCode = roleCode;
            this.jobName = jobName;
            this.headImg = headImg;
        }
    }
}
