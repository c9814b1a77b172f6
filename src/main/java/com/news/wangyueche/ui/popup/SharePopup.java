/*
 * Shows a question as a shareable card. The title line puts a rounded label naming the question
 * type in front of the question text, and the list below holds the non-empty options, each flagged
 * from the parsed answer. The share button renders the card to a PNG in the cache directory and
 * opens the system share sheet. The question is stored before setContentView, so onViewCreated can
 * read it.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.databinding.PopupShareBinding;
import com.news.wangyueche.ui.adapter.IssueAdapter;
import com.news.wangyueche.utils.AnswerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.QuestionBean;
import com.amulyakhare.textdrawable.TextDrawable;

public class SharePopup extends BasePopupWindow {
    /**
     * Null until onViewCreated binds the inflated layout; the click handlers rely on it.
     */
    public PopupShareBinding binding;
    public QuestionBean question;

    public SharePopup(Context context, QuestionBean question) {
        super(context);
        this.question = question;
        setContentView(R.layout.popup_share);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onShareClick(View view) {
        // Only the llShare part of the layout is captured, so the buttons stay out of the shared
        // image.
        Bitmap bitmap = ImageUtils.view2Bitmap(binding.llShare);
        // The fixed name means each share overwrites the previous image.
        String fileName = PathUtils.getCachePathExternalFirst() + "/share.png";
        File file = new File(fileName);
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
        getContext().startActivity(IntentUtils.getShareImageIntent(file));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupShareBinding.bind(contentView);
        String type = "";
        // Types 0 and 1 get their own labels; any other value falls through to the 多选题 label.
        if (question.getType() == 0) {
            type = "判断题";
        } else if (question.getType() == 1) {
            type = "选择题";
        } else {
            type = "多选题";
        }
        SpanUtils.with(binding.tvTitle)
                .appendImage(createTitleDrawable(type))
                .append("  ")
                .append(question.getQuestion())
                .create();
        IssueAdapter adapter = new IssueAdapter();
        adapter.setMode(1);
        binding.rvHeading.setAdapter(adapter);
        binding.rvHeading.setLayoutManager(new LinearLayoutManager(getContext()));
        // answers needs at least as many entries as buildIssues yields options, since it is
        // indexed by option position.
        boolean[] answers = AnswerUtils.getAnswers(question.getAnswer());
        adapter.setList(buildIssues(question, answers));
        binding.btDismiss.setOnClickListener(this::onDismissClick);
        binding.btShare.setOnClickListener(this::onShareClick);
    }

    @NonNull
    public final List<IssueBean> buildIssues(QuestionBean question, boolean[] answers) {
        List<IssueBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(question.getOptionA())) {
            list.add(new IssueBean(question.getOptionA(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionB())) {
            list.add(new IssueBean(question.getOptionB(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionC())) {
            list.add(new IssueBean(question.getOptionC(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionD())) {
            list.add(new IssueBean(question.getOptionD(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionE())) {
            list.add(new IssueBean(question.getOptionE(), true));
        }
        if (!TextUtils.isEmpty(question.getOptionF())) {
            list.add(new IssueBean(question.getOptionF(), true));
        }
        // Entries start flagged true, and this loop overwrites every flag, so the result comes
        // only from answers.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setFlag(answers[i]);
        }
        return list;
    }

    public final Drawable createTitleDrawable(String title) {
        Drawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(SizeUtils.dp2px(44.0F))
                .height(SizeUtils.dp2px(20.0F))
                .textColor(Color.parseColor("#656565"))
                .fontSize(SizeUtils.dp2px(11.0F))
                .endConfig()
                .buildRoundRect(title, Color.parseColor("#EFEFEF"), SizeUtils.dp2px(1.5f));
        // A drawable has zero-size bounds by default, and the image span would then draw nothing;
        // here the bounds come from its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
