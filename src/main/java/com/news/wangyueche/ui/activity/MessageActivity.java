/*
 * Loads the user's messages through ApiService.getMessages and shows them in a vertical list. A
 * loading view covers the request, and a placeholder layout serves as the adapter's empty view.
 */
package com.news.wangyueche.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.bean.MessageBean;
import com.news.wangyueche.databinding.ActivityMessageBinding;
import com.news.wangyueche.ui.adapter.MessageAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.R;
import com.dalbelia.basemodule.request.BaseObserver;

import java.util.List;

import api.ApiService;

public class MessageActivity extends BaseViewBindingActivity<ActivityMessageBinding> {
    public MessageAdapter messageAdapter;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        // messageAdapter comes from initView, which must have run before this; the loading view is
        // hidden both on failure and on completion.
        showLoadView();
        ApiService.getMessages(new BaseObserver<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> result) {
                // A success replaces whatever the adapter held with the returned list.
                messageAdapter.setNewData(result);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                hideLoadView();
            }

            @Override
            public void onComplete(boolean result) {
                hideLoadView();
            }
        });
    }

    @Override
    public void initView() {
        binding.title.titleTv.setText("我的消息");
        binding.title.backBt.setOnClickListener(this::onBackClick);
        messageAdapter = new MessageAdapter();
        binding.rvMessage.setAdapter(messageAdapter);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter.setEmptyView(R.layout.base_kkry);
    }
}
