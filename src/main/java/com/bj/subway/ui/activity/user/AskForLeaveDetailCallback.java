/*
 * Fetches and renders one leave request for AskForLeaveActivity, driving loadRetryManager through
 * loading, retry or content. A successful body is stored in activity.detail, then the header,
 * applicant and request fields are filled in. The result code and leave type decide which panels
 * show. Attachments go into one of three activity collections by type: imageGroups for sick leave,
 * shown through imageGroupAdapter in lvImg; paramMap for maternity, marriage, paternity and
 * bereavement leave, shown in gv; or imagePaths for personal and annual leave, also shown in gv.
 * The click listeners built here keep this callback to reach the activity and its showImg view.
 */
package com.bj.subway.ui.activity.user;

import android.app.Activity;
import android.view.View;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.AskForLeaveDetailBean;
import com.bj.subway.http.callback.ProgressCallback;
import com.bj.subway.utils.image.ImageLoader;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

class AskForLeaveDetailCallback extends ProgressCallback<AskForLeaveDetailBean> {
    /**
     * Activity whose views, detail and attachment collections this callback writes.
     */
    final AskForLeaveActivity activity;

    AskForLeaveDetailCallback(AskForLeaveActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Shows the loading state in place of the base class's start behaviour, since super.onStart is
     * not called.
     */
    @Override
    public void onStart(Request<AskForLeaveDetailBean, ? extends Request> request) {
        activity.loadRetryManager.showLoading();
    }

    @Override
    public void onSuccess(Response<AskForLeaveDetailBean> response) {
        super.onSuccess(response);
        // A null response or body shows the retry state, and detail is left unchanged.
        if (response == null || response.body() == null) {
            activity.loadRetryManager.showRetry();
            return;
        }
        // Detail is stored before the code check, so a response with a non-zero code still
        // replaces the previously stored detail.
        activity.detail = response.body();
        if (activity.detail.getCode() == 0) {
            final AskForLeaveDetailBean.DataBean data = activity.detail.getData();
            if (data == null) {
                activity.loadRetryManager.showRetry();
            } else {
                activity.loadRetryManager.showContent();
                // Only tvTime is guarded against a null view and a null value; the other fields
                // below are set directly.
                if (activity.tvTime != null && data.getApplyTime() != null) {
                    activity.tvTime.setText(data.getApplyTime());
                }
                ImageLoader.getInstance().loadImage(activity, activity.imgHead,
                        activity.detail.getData().getUser().getUrl(),
                        R.drawable.icon_default_head, R.drawable.icon_default_head);
                activity.tvNickname.setText(activity.detail.getData().getUser().getUsername());
                // Department and station are joined with no separator, so "A" and "B" display as
                // "AB".
                activity.tvJob.setText(data.getUser().getDeptName() + data.getUser().getStationName());
                activity.tvPhone.setText(activity.detail.getData().getUser().getIphone());
                activity.tvType.setText(data.getTypeName());
                // Start and end dates are joined by "至" ("to"): start S and end E display as
                // "S至E".
                activity.tvTimeLong.setText(data.getStartDate() + "至" + data.getEndDate());
                activity.tvTimeDays.setText(data.getNumber());
                activity.tvReason.setText(data.getReason());

                // For results "1" and "2", the bottom action bar and llReason show only when
                // resultType is 1. The checker name and the check image show, and the rejection
                // reason stays hidden.
                if ("1".equals(data.getResult()) || "2".equals(data.getResult())) {
                    if (1 == data.getResultType()) {
                        activity.linearBottom.setVisibility(View.VISIBLE);
                        activity.llReason.setVisibility(View.VISIBLE);
                    } else {
                        activity.linearBottom.setVisibility(View.GONE);
                        activity.llReason.setVisibility(View.GONE);
                    }
                    activity.tvRejectManName.setText(data.getCheckMan());
                    activity.llRejectTitle.setVisibility(View.VISIBLE);
                    activity.imgStatus.setImageResource(R.drawable.img_apply_card_check);
                    activity.llRejectReason.setVisibility(View.GONE);
                }
                // Result "3" hides the action bar and the rejection reason and shows the success
                // image with the checker name.
                if ("3".equals(data.getResult())) {
                    activity.linearBottom.setVisibility(View.GONE);
                    activity.llReason.setVisibility(View.GONE);
                    activity.llRejectReason.setVisibility(View.GONE);
                    activity.imgStatus.setImageResource(R.drawable.img_apply_card_sucess);
                    activity.llRejectTitle.setVisibility(View.VISIBLE);
                    activity.tvRejectManName.setText(data.getCheckMan());
                }
                // Result "4" hides the action bar and shows the fail image with the refusal
                // reason. Any result other than "1" to "4" leaves these status views as they were.
                if ("4".equals(data.getResult())) {
                    activity.linearBottom.setVisibility(View.GONE);
                    activity.llReason.setVisibility(View.GONE);
                    activity.llRejectReason.setVisibility(View.VISIBLE);
                    activity.imgStatus.setImageResource(R.drawable.img_apply_card_fail);
                    activity.tvRejectReason.setText(data.getRefuseReason());
                    activity.llRejectTitle.setVisibility(View.VISIBLE);
                    activity.tvRejectManName.setText(data.getCheckMan());
                }
                // This runs after the result branches, so the "apply" extra set to 1 hides the
                // action bar whatever the result.
                if (activity.getIntent().getIntExtra("apply", 0) == 1) {
                    activity.linearBottom.setVisibility(View.GONE);
                    activity.llReason.setVisibility(View.GONE);
                }
                // Maternity (产假), marriage (婚假) and paternity (陪产假) leave show ID number and
                // birthday in place of llQingjiaLiyou.
                if ("产假".equals(data.getTypeName())||"婚假".equals(data.getTypeName())||"陪产假".equals(data.getTypeName())) {
                    activity.llUser.setVisibility(View.VISIBLE);
                    activity.tvUserID.setText(data.getUser().getCardNo());
                    activity.tvMyDate.setText(data.getUser().getBirthdayStr());
                    activity.llQingjiaLiyou.setVisibility(View.GONE);
                }
                if ("婚假".equals(data.getTypeName())) {
                    activity.llHunDate.setVisibility(View.VISIBLE);
                    activity.llHunNumber.setVisibility(View.VISIBLE);
                    activity.tvHunDate.setText(data.getMarryRegisteDate());
                    activity.tvHunNumber.setText(data.getMarriageCert());
                }
                // Maternity and paternity leave add hospital, child and spouse details.
                if ("产假".equals(data.getTypeName())||"陪产假".equals(data.getTypeName())) {
                    activity.llMessage.setVisibility(View.VISIBLE);
                    activity.tvHospital.setText(data.getHospitalName());
                    activity.tvChidName.setText(data.getChildName());
                    activity.tvChildSex.setText(data.getChildSex());
                    activity.tvChildDate.setText(data.getChildBirthday());
                    activity.tvSpouseName.setText(data.getPartnerName());
                    activity.tvSpouseDate.setText(data.getPartnerBirthday());
                    activity.tvAddress.setText(data.getAddress());
                }
                // Both collections are cleared before refilling, so a reload through loadDetail
                // does not stack old entries.
                activity.imageGroups.clear();
                activity.paramMap.clear();
                // Sick leave (病假) hides gv and groups its certificates by category in imageGroups.
                // Only non-null lists are added, so every stored group has a list.
                if ("病假".equals(data.getTypeName())) {
                    activity.llHospital.setVisibility(View.VISIBLE);
                    activity.tvBHospital.setText(data.getHospital() == null ? "" : data.getHospital());
                    activity.gv.setVisibility(View.GONE);
                    if (data.getDiagnosisCertUrls() != null) {
                        activity.imageGroups.put("诊断证明", data.getDiagnosisCertUrls());
                    }
                    if (data.getRegistFormUrls() != null) {
                        activity.imageGroups.put("挂号单", data.getRegistFormUrls());
                    }
                    if (data.getRecipeUrls() != null) {
                        activity.imageGroups.put("处方", data.getRecipeUrls());
                    }
                    if (data.getExpendReceiptUrls() != null) {
                        activity.imageGroups.put("费用收据", data.getExpendReceiptUrls());
                    }
                    if (data.getDocumentUrls() != null) {
                        activity.imageGroups.put("单据", data.getDocumentUrls());
                    }
                    activity.imageGroupAdapter.notifyDataSetChanged();
                    activity.lvImg.setVisibility(View.VISIBLE);
                    // This key snapshot is taken after filling and maps a group index to its key.
                    // It must match the group order imageGroupAdapter shows.
                    final ArrayList keys = new ArrayList(activity.imageGroups.keySet());
                    activity.imageGroupAdapter.setListener(new AskForLeaveImageClickListener(this, keys));
                    // With no groups at all, tvImgNull replaces lvImg.
                    if (activity.imageGroups.size() <= 0) {
                        activity.tvImgNull.setVisibility(View.VISIBLE);
                        activity.lvImg.setVisibility(View.GONE);
                    }
                }
                // For maternity leave, the dystocia and birth certificates are added only when
                // both abortion flags are "N".
                if ("产假".equals(data.getTypeName())) {
                    if (data.getMarriageCertUrl() != null) {
                        activity.paramMap.put("本人结婚证", data.getMarriageCertUrl());
                    }
                    if ("N".equals(data.getAbortionGt4month()) && "N".equals(data.getAbortionIt4month())) {
                        if (data.getDystociaCertUrl() != null && "Y".equals(data.getDystocia())) {
                            activity.paramMap.put("难产诊断证明", data.getDystociaCertUrl());
                        }
                        if (data.getChildBirthCertUrls() != null) {
                            List<String> childs = data.getChildBirthCertUrls();
                            // Birth certificate keys are numbered from the list index, and null
                            // entries are skipped without renumbering: [u0, null, u2] gives
                            // "出生证明(1)" and "出生证明(3)".
                            for (int i = 0; i < childs.size(); i++) {
                                if (childs.get(i) != null) {
                                    activity.paramMap.put("出生证明(" + (i + 1) + ")", childs.get(i));
                                }
                            }
                        }
                    }
                    // When a miscarriage flag is "Y", the type label is replaced and llChilder is
                    // hidden. If both flags are "Y", the second label wins and the certificate key
                    // is simply set again.
                    if ("Y".equals(data.getAbortionGt4month())) {
                        activity.tvType.setText("产假—小产（大于四个月）");
                        activity.llChilder.setVisibility(View.GONE);
                        if (data.getAbortionCertUrl() != null) {
                            activity.paramMap.put("流产诊断证明", data.getAbortionCertUrl());
                        }
                    }
                    if ("Y".equals(data.getAbortionIt4month())) {
                        activity.tvType.setText("产假—小产（小于四个月）");
                        activity.llChilder.setVisibility(View.GONE);
                        if (data.getAbortionCertUrl() != null) {
                            activity.paramMap.put("流产诊断证明", data.getAbortionCertUrl());
                        }
                    }
                }
                // Bereavement (丧假), marriage and paternity leave always put their entries,
                // whatever the URL value.
                if ("丧假".equals(data.getTypeName())) {
                    activity.paramMap.put("死亡证明", data.getDeathCertUrl());
                }
                if ("婚假".equals(data.getTypeName())) {
                    activity.paramMap.put("本人结婚证", data.getMarriageCertUrl());
                }
                if ("陪产假".equals(data.getTypeName())) {
                    activity.paramMap.put("本人结婚证", data.getMarriageCertUrl());
                    activity.paramMap.put("子女出生证明", data.getChildBirthCertUrl());
                }
                // gv gets paramMapAdapter and the annex listener, which reads paramMap's key order
                // at tap time.
                if ("产假".equals(data.getTypeName())||"婚假".equals(data.getTypeName())||"陪产假".equals(data.getTypeName())||"丧假".equals(data.getTypeName())) {
                    activity.gv.setVisibility(View.VISIBLE);
                    activity.paramMapAdapter.notifyDataSetChanged();
                    activity.gv.setAdapter(activity.paramMapAdapter);
                    activity.gv.setOnItemClickListener(new AskForLeaveAnnexItemClickListener(this));
                }

                // imagePaths is cleared on every load, even for types that never fill it.
                activity.imagePaths.clear();
                // Personal (事假) and annual (年假) leave bind imageGridAdapter to gv, and an empty
                // list swaps gv for tvImgNull.
                if ("事假".equals(data.getTypeName()) || "年假".equals(data.getTypeName())) {
                    if (data.getImageUrls() != null) {
                        activity.imagePaths.addAll(data.getImageUrls());
                    }
                    activity.imageGridAdapter.notifyDataSetChanged();
                    activity.gv.setVisibility(View.VISIBLE);
                    activity.gv.setAdapter(activity.imageGridAdapter);
                    activity.gv.setOnItemClickListener(new AskForLeavePhotoItemClickListener(this));
                    if (activity.imagePaths.size() <= 0) {
                        activity.tvImgNull.setVisibility(View.VISIBLE);
                        activity.gv.setVisibility(View.GONE);
                    }
                }
                // The remaining annual-leave days are shown only when the user and a non-empty
                // annualNo are present.
                if ("年假".equals(data.getTypeName()) && data.getUser() != null && data.getUser().getAnnualNo() != null && !"".equals(data.getUser().getAnnualNo())) {
                    activity.llYearDay.setVisibility(View.VISIBLE);
                    activity.tvYearDays.setText(data.getUser().getAnnualNo());
                }
                // This runs last, so it hides llRejectTitle even after a result branch has shown
                // it.
                if ("产1".equals(data.getTypeName())) {
                    activity.llRejectTitle.setVisibility(View.GONE);
                    activity.llImg.setVisibility(View.GONE);
                    activity.llQingjiaLiyou.setVisibility(View.GONE);
                }
            }
        } else {
            activity.loadRetryManager.showRetry();
        }
    }

    /**
     * Any request error shows the retry state; the base class's onError is not called.
     */
    @Override
    public void onError(Response<AskForLeaveDetailBean> response) {
        activity.loadRetryManager.showRetry();
    }
}
