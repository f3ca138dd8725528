/*
 * Runs a multiple-choice question session over a list of TisBean passed in the Intent, in one of
 * two modes chosen by the type extra: 0 is a timed mock exam with counters and a submit button,
 * and 1 reviews wrong questions without a timer. onViewClicked treats the next button's label as
 * state: "确定" grades the current question, and any other label moves to the next one. Each answer
 * is written back onto its TisBean. A correct answer in review mode asks the server to drop the
 * question. In exam mode the submit dialog leads to submitPaper, and toResult opens
 * DaAnChengjiActivity with the totals.
 */
package com.bj.subway.ui.activity.learn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.subway.R;
import com.bj.subway.bean.beannew.CommitData;
import com.bj.subway.bean.beannew.TisBean;
import com.bj.subway.http.HttpRequests;
import com.bj.subway.ui.adapter.adapter2.BaseRecyclerAdapter;
import com.bj.subway.ui.base.BaseActivity;
import com.bj.subway.ui.dialog.AlertDialogHelper;
import com.bj.subway.utils.AppPrefs;
import com.bj.subway.utils.DateUtils;
import com.bj.subway.utils.JsonUtils;
import com.bj.subway.utils.StatusBarUtils;
import com.bj.subway.utils.ToastUtils;
import com.bj.subway.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description 测试页面
 */

 public class DaTiActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_duiti_count)
    TextView tvDuitiCount;
    @BindView(R.id.tv_cuoti_count)
    TextView tvCuotiCount;
    @BindView(R.id.tv_has_do_count)
    TextView tvHasDoCount;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.ll_has_do)
    LinearLayout llHasDo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_ti_type)
    TextView tvTiType;
    @BindView(R.id.tv_ti_gan)
    TextView tvTiGan;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.last_ti)
    TextView lastTi;
    @BindView(R.id.next_ti)
    TextView nextTi;

    private String name;
    private String job;
    private String ctmbId;
    private String ctmbname;
    private String url;
    /**
     * Points per correct answer, from the everyFen extra. It stays 0 in review mode, so every
     * grade computed there is 0.
     */
    private int scorePerQuestion;

    /**
     * Mode from the type extra: 0 is the timed exam and 1 is wrong-question review. onViewClicked
     * and onBackPressed branch on it.
     */
    int type;
    /**
     * Pass mark kept as text and parsed with Integer.parseInt only when the paper is submitted.
     */
    private String passScore;

    /**
     * Questions deserialized from the tiList extra. Each TisBean also stores the chosen answer,
     * the result code and the done flag, which navigation and submitPaper read back.
     */
    ArrayList<TisBean> tiList;
   /**
    * Checked by the tv_submit branch so that a paper already handed in is not offered for
    * submission again.
    */
   boolean submitted=false;
    /**
     * Zero-based position in tiList; the number shown on screen is currentIndex + 1.
     */
    int currentIndex=0;
    /**
     * Session counters that are only ever incremented. Grading is not repeated because every
     * grading path switches the label to 下一题.
     */
    private int rightCount=0;
    private int wrongCount=0;

    //记录选项对应的两个String
    String tempAnswer="";
    /**
     * Comma-separated answer chosen for the current question, compared with getZhengQueDaAn. An
     * empty value blocks grading with a toast, and both strings are reset after grading and when
     * moving back.
     */
    String selectedAnswer="";


    /**
     * Collects each wrongly answered TisBean; it is only appended to.
     */
    private ArrayList<TisBean> wrongList = new ArrayList<>();
    /**
     * Elapsed exam time in milliseconds. It is divided by 1000 for the upload and formatted for
     * the result screen.
     */
    long usedTime = 0;
    /**
     * Exam length in milliseconds, derived from the shijian extra given in minutes.
     */
    long timeLimit;//考试时长

    //试题选项列表
    private List<TisBean.TiXuanXiangsBean> options = new ArrayList<>();
    /**
     * Adapter over options. That list object is never replaced, only cleared and refilled, so
     * notifyDataSetChanged keeps the adapter in step.
     */
    private BaseRecyclerAdapter<TisBean.TiXuanXiangsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peixun_dati;
    }

    /**
     * Data is loaded before the toolbar is set up, and the toolbar is fitted under the translucent
     * status bar first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        initData();
        initToolbar();
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setNavigationOnClickListener(new DaTiBackClickListener(this));
    }

    private void initData(){
        Intent intent = getIntent();
         name = intent.getStringExtra("name");
         job = intent.getStringExtra("job");
         url = intent.getStringExtra("url");
         ctmbname=intent.getStringExtra("ctmbname");
         tvNickname.setText(name);
        tvJob.setText(job);
        ImageLoader.getInstance().loadImage(this,imgHead,url,
                R.drawable.icon_default_head,R.drawable.icon_default_head);

        tvTiType.setText("选择题");

        if(intent.hasExtra("type")){
            type = intent.getIntExtra("type",0);
            switch (type){
                case 0://模拟考试
                    llHasDo.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    // For example, shijian "30" gives 30*60*1000 = 1,800,000 ms.
                    timeLimit = Integer.parseInt(intent.getStringExtra("shijian"))*60*1000;

                    scorePerQuestion = intent.getIntExtra("everyFen",0);//每道题分数
                    passScore = intent.getStringExtra("hegefenshu");
                    ctmbId=intent.getStringExtra("ctmbId");//用于提交试卷
                    title.setText("倒计时:"+DateUtils.formatCountdown(timeLimit));
                    nextTi.setText("确定");//默认都为确定按钮，之后检测后再改变

                    tvDuitiCount.setText(rightCount+"");
                    tvCuotiCount.setText(wrongCount+"");
                    tiList = (ArrayList<TisBean>) intent.getSerializableExtra("tiList");
                    // Only the first question's options are loaded here; later ones are swapped in
                    // by navigation.
                    options.addAll(tiList.get(currentIndex).getTiXuanXiangs());
                    tvAllCount.setText(tiList.size()+"");

                    // Shows the position of the current question rather than an answered count,
                    // starting at 1.
                    tvHasDoCount.setText("1");
                    startTimer();
                    break;
                case 1://我的错题

                    title.setText("我的错题");//不计时
                    llHasDo.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    nextTi.setText("确定");//默认都为确定按钮，之后检测后再改变

                    tvHasDoCount.setText("1");
                    tiList = (ArrayList<TisBean>) intent.getSerializableExtra("tiList");

                    tvAllCount.setText(tiList.size()+"");
                    options.addAll(tiList.get(currentIndex).getTiXuanXiangs());

                    break;
            }
        }

        // A comma in the correct answer marks a multi-select question. For example "A,C" splits
        // into 2 parts, so the first question is shown as "1、(多选)…".
        if (tiList.get(currentIndex).getZhengQueDaAn().split(",").length > 1){
            tvTiGan.setText((currentIndex+1)+"、(多选)"+tiList.get(currentIndex).getTiGan());
        }else {
            tvTiGan.setText((currentIndex+1)+"、(单选)"+tiList.get(currentIndex).getTiGan());
        }
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnswerOptionAdapter(this,this,
                R.layout.item_peixun_ti_xuanxiang, options);
        adapter.setOnItemClickListener(new AnswerOptionClickListener(this));
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.next_ti, R.id.last_ti, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last_ti:
                // Index 0 cannot go back, so a toast is shown instead.
                if(currentIndex < 1){
                    ToastUtils.show(this,"当前为第一题");
                    return;
                }
                currentIndex--;

                // Any half-made selection on the question being left is discarded.
                tempAnswer="";
                selectedAnswer="";
                tvHasDoCount.setText(""+(currentIndex+1));
                // An answered question gets the 下一题 label, so pressing it moves on instead of
                // grading again.
                if (tiList.get(currentIndex).getIsDo()){
                    nextTi.setText("下一题");
                }
                if (tiList.get(currentIndex).getZhengQueDaAn().split(",").length > 1){
                    tvTiGan.setText((currentIndex+1)+"、(多选)"+tiList.get(currentIndex).getTiGan());
                }else {
                    tvTiGan.setText((currentIndex+1)+"、(单选)"+tiList.get(currentIndex).getTiGan());
                }


                options.clear();
                options.addAll(tiList.get(currentIndex).getTiXuanXiangs());
                adapter.notifyDataSetChanged();
                break;
            case R.id.next_ti:
                // The label is the mode: 确定 grades the current question and returns without
                // moving, and any other label navigates.
                if(nextTi.getText().toString().trim().equals("确定")){
                    if(TextUtils.isEmpty(selectedAnswer)){
                        ToastUtils.show(this,"请选择答案");
                        return;
                    }
                    if (type==0){
                        nextTi.setText("下一题");
                    }

                    //计算对错
                    String zhengquedaan = tiList.get(currentIndex).getZhengQueDaAn();
                    // The correct answer is kept as a list, so duplicates count toward its size.
                    // The selection becomes a set, so repeated picks collapse.
                    List<String> correctList = Arrays.asList(zhengquedaan.split(","));

                    Set<String> selectedAnswerSet = new HashSet<>(Arrays.asList(selectedAnswer.split(",")));

                    if (correctList.size()>1){
                        //答题项数量相等且都在正确答案里，正确。其余情况都是错的
                        nextTi.setText("下一题");

                        // The answer and done flag are stored and the selection cleared before the
                        // result is known, so the adapter redraw already sees the question as
                        // done.
                        tiList.get(currentIndex).setIsDo(true);//设置答题完成标记
                        tiList.get(currentIndex).setDaTiXiang(selectedAnswer);
                        adapter.notifyDataSetChanged();
                        tempAnswer="";
                        selectedAnswer="";

                        // A multi-select answer is right only when the chosen set has as many
                        // entries as the correct list and each entry is in it. With correct "A,C",
                        // "C,A" is right, "A" fails on size, and "A,B" fails on B.
                        if (selectedAnswerSet.size() == correctList.size()){
                            boolean allRight = true;
                            for (String option : selectedAnswerSet) {
                                //选中的选项是否都在正确答案里
                                boolean isExist = correctList.contains(option);
                                if(!isExist){
                                    //只要有一个答案不对，立即跳出循环
                                    allRight = false;
                                    break;
                                }
                            }
                            if(allRight){
                                //多选题答案正确，累计正确题目数量
                                tiList.get(currentIndex).setJieGuo("0");
                                rightCount++;
                                tvDuitiCount.setText(rightCount+"");
                                // In review mode a correct answer also asks the server to remove
                                // the question from the wrong list.
                                if (type == 1){
                                    adapter.notifyDataSetChanged();
                                    removeWrong(currentIndex);
                                }
                            }else {
                                //多选题答案错误，累计错误题目数量
                                wrongCount++;
                                tvCuotiCount.setText(wrongCount+"");
                                //将题目添加到错题列表
                                wrongList.add(tiList.get(currentIndex));
                                // This return skips the exam-mode block below; the selection was
                                // already cleared above.
                                return;
                            }
                        }else {
                            wrongCount++;
                            tvCuotiCount.setText(wrongCount+"");
                            //将题目添加到错题列表
                            wrongList.add(tiList.get(currentIndex));
                        }
                    }else {
                        // Single-select compares whole strings, so the selection must exactly
                        // equal the stored answer.
                        if (selectedAnswer.equals(tiList.get(currentIndex).getZhengQueDaAn())){
                            tiList.get(currentIndex).setJieGuo("0");
                            rightCount++;
                            tvDuitiCount.setText(rightCount+"");
                            adapter.notifyDataSetChanged();
                            tiList.get(currentIndex).setIsDo(true);//设置答题完成标记
                            tiList.get(currentIndex).setDaTiXiang(selectedAnswer);
                            if (type == 1){
                                removeWrong(currentIndex);
                            }
                            tempAnswer="";
                            selectedAnswer="";
                            //单选，答案正确，则对题目数量+1
                            nextTi.setText("下一题");
                        }else {
                            wrongCount++;
                            tvCuotiCount.setText(wrongCount+"");
                            //将题目添加到错题列表
                            wrongList.add(tiList.get(currentIndex));
                            tiList.get(currentIndex).setIsDo(true);
                            tiList.get(currentIndex).setDaTiXiang(selectedAnswer);
                            //答错时刷新列表显示答案，并切换按钮到下一题
                            adapter.notifyDataSetChanged();
                            tempAnswer="";
                            selectedAnswer="";
                            nextTi.setText("下一题");
                        }
                    }
                    // In exam mode, every path that reaches here redraws the list again and clears
                    // the selection.
                    if (type==0){
                        adapter.notifyDataSetChanged();
                        tempAnswer="";
                        selectedAnswer="";
                    }
                    return;//确定按钮不切换题目
                }
                //切换题目
                if(currentIndex < tiList.size() - 1){
                    currentIndex++;
                    // The label is restored from the question's done flag, so answered questions
                    // are not graded twice.
                    if (tiList.get(currentIndex).getIsDo()){
                        nextTi.setText("下一题");
                    }else {
                        nextTi.setText("确定");
                    }

                    tvHasDoCount.setText(""+(currentIndex+1));
                    if (tiList.get(currentIndex).getZhengQueDaAn().split(",").length > 1){
                        tvTiGan.setText((currentIndex+1)+"、(多选)"+tiList.get(currentIndex).getTiGan());
                    }else {
                        tvTiGan.setText((currentIndex+1)+"、(单选)"+tiList.get(currentIndex).getTiGan());
                    }


                    options.clear();
                    options.addAll(tiList.get(currentIndex).getTiXuanXiangs());
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.show(this,"已到最后一题");
                }

                break;
            case R.id.tv_submit:
                //提交试卷
                if(!submitted){
                    showSubmitDialog();
                }else{
                    ToastUtils.show(this,"您已交卷，请勿重复交卷");
                }
                break;
        }
    }

     //删除某一错误题目
    private void removeWrong(int currentIndex) {
        // The body is a map holding the tiId of the question at the given index. The parameter
        // shadows the field of the same name.
        Map<String,Object> map = new ArrayMap<>();
        map.put("tiId",tiList.get(currentIndex).getTiId());
        final String url = "http://203.0.113.10:8080/subway/appTiKu/removeCuoTi";
        // Sent with the stored token; the response is handled by NextQuestionCallback.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(map), this,  AppPrefs.getToken(this), new NextQuestionCallback(this,this));
    }


     //显示提交试卷提示框
    final void showSubmitDialog() {
        // The answered count and grade come from the counters. For example, 12 right and 3 wrong
        // at 5 points each show 15 answered and 60 points, with both numbers wrapped in font tags
        // for Html.fromHtml.
        String answeredCount = (rightCount + wrongCount) + "";
        String grade = (scorePerQuestion * rightCount) + "";
        Spanned msg = Html.fromHtml("您已回答了<font color ='#FB4E44'>" + answeredCount + "</font>题，考试得分<br/>" +
                "<font color ='#FB4E44'>" + grade + "</font>分，是否确认交卷");

        AlertDialogHelper dialog = new AlertDialogHelper(this).build();
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.setNegativeButton("继续答题",new NoOpClickListener(this));
        // Confirming goes through SubmitClickListener; the dialog can also be cancelled.
        dialog.setPositiveButton("确认交卷",new SubmitClickListener(this));
        dialog.show();
    }

     //上传提交的试卷
    final void submitPaper() {

        List<CommitData> commitdata = new ArrayList<>();
        // Every question is sent, answered or not. Unanswered ones carry whatever JieGuo and
        // DaTiXiang the bean already holds.
        for (TisBean ti:tiList){
            CommitData thisdata = new CommitData();
            thisdata.setJieGuo(ti.getJieGuo());
            thisdata.setTiId(ti.getTiId());
            thisdata.setWodeDaAn(ti.getDaTiXiang());
            commitdata.add(thisdata);
        }
        Map<String,Object> map = new ArrayMap<>();
        map.put("ctmbId",ctmbId);

        // Seconds used, truncated; for example 95,400 ms is sent as "95".
        map.put("yongShi",usedTime/1000+"");
        map.put("daDui",rightCount+"");
        // The wrong count is derived as total minus right, so unanswered questions count as wrong
        // here, unlike wrongCount. For example, 20 questions with 12 right send "8".
        map.put("daCuo",(tiList.size()-rightCount)+"");
        map.put("chengJi",(rightCount*scorePerQuestion)+"");

        map.put("kaoShiShiJian", DateUtils.formatDateTime(System.currentTimeMillis()));

        // The pass flag is "0" when the grade reaches passScore and "1" otherwise. For example, 12
        // right at 5 points is 60, which against "60" sends "0".
        map.put("heGeOrNot", (rightCount*scorePerQuestion)>=Integer.parseInt(passScore) ? "0":"1");
        map.put("woDeShiJuanInfos",commitdata);

        final String url = "http://203.0.113.10:8080/subway/appTiKu/commitShiJuan";

        // Sent with the stored token; the outcome is handled by SubmitCallback.
        HttpRequests.postJsonWithToken(url, JsonUtils.toJson(map), this, AppPrefs.getToken(this), new SubmitCallback(this,this));
    }


    //前往测试结果界面
    final void toResult() {
        // Carries the extras DaAnChengjiActivity reads. hasdocount is right plus wrong, and
        // chengji is right times scorePerQuestion.
        Intent intent = new Intent();
        intent.setClass(this, DaAnChengjiActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("name",name);intent.putExtra("job",job);
        intent.putExtra("ctmbname",ctmbname);
        intent.putExtra("currenttime",DateUtils.formatDuration(usedTime));
        intent.putExtra("allcount",tiList.size());
        intent.putExtra("hasdocount",rightCount+wrongCount);
        intent.putExtra("cuocount",wrongCount);
        intent.putExtra("rightcount",rightCount);
        intent.putExtra("chengji",rightCount*scorePerQuestion);

        startActivity(intent);
        // The exam screen closes, so going back from the results does not return to it.
        finish();
    }

    /**
     * 计时器
     */
    Handler handler = new CountdownHandler(this);
    /**
     * The countdown handler and task are created with the activity. startTimer posts the task, and
     * stopTimer removes any pending post of it.
     */
    Runnable timerTask = new CountdownRunnable(this);

    public void startTimer(){
        handler.post(timerTask);
    }

    public void stopTimer(){
        if(handler != null){
            handler.removeCallbacks(timerTask);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown posts are removed when the activity is destroyed, so the task does not
        // keep running for a finished screen.
        stopTimer();
    }

    @Override
    public void onBackPressed() {

        // In exam mode, back opens the submit dialog instead of leaving; review mode just closes.
        if(type == 0){
            showSubmitDialog();
        }else {
            finish();
        }

    }
}
