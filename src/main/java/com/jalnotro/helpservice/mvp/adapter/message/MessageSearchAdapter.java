/*
 * Binds one search section per SearchBean: a heading from item.type, a "更多" link, and a nested
 * RecyclerView. That RecyclerView's rows are drawn by a new MessageSearchResultAdapter fed
 * item.rows and item.search. Tapping a row either opens a matched conversation's detail screen or
 * starts a RongIM chat. The more link opens the full result list for that type.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.bean.message.SearchBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import io.rong.imkit.RongIM;

public class MessageSearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
	private Context context;
	/**
	 * Holds only the inner adapter created by the latest convert call.
	 */
	MessageSearchResultAdapter messageSearchResultAdapter;

	public MessageSearchAdapter(Context context) {
		super(R.layout.item_message_search);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, final SearchBean item) {
		helper.setText(R.id.tv_type, item.type);
		helper.setText(R.id.tv_more, "更多" + item.type);
		messageSearchResultAdapter = new MessageSearchResultAdapter(context,item.type);
		RecyclerView ry_item = helper.getView(R.id.ry_item);
		ry_item.setLayoutManager(new LinearLayoutManager(context));
		// A recycled row keeps its item decorations. The tag marks the RecyclerView once the
		// divider is added, so a rebind does not stack a second divider.
		if (ry_item.getTag(R.id.ry_item) == null) {
			ry_item.setTag(R.id.ry_item, Boolean.TRUE);
			ry_item.addItemDecoration(new SakaRecyclerViewDivider(LinearLayoutManager.VERTICAL, 0, 0, context.getResources()
					.getColor(R.color.window_background)));
		}
		ry_item.setHasFixedSize(true);
		ry_item.setAdapter(messageSearchResultAdapter);
		messageSearchResultAdapter.setNewData(item.rows);
		messageSearchResultAdapter.setSearch(item.search);
		// For chat-record or group-chat-record sections, the tapped position indexes
		// item.conversations; for other sections it indexes item.rows. Those lists must therefore
		// line up with the rows shown. Group-member and group sections open a group chat using the
		// row's userId as the target id; every other type opens a private chat.
		messageSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
			if (item.type.equals("聊天记录")||item.type.equals("群聊记录")) {
				SealSearchConversationResult result = new SealSearchConversationResult();
				result.setConversation(item.conversations.get(position));
				result.setTitle(item.conversations.get(position).getConversationTitle());
				result.setId(item.conversations.get(position).getTargetId());
				result.setPortraitUri(item.conversations.get(position).getPortraitUrl());
				Intent intent = new Intent(context, ContentActivity.class);
				intent.putExtra("key_fragment", 1561);
				intent.putExtra("search", item.search);
				intent.putExtra("searchConversationResult", result);
				context.startActivity(intent);
			} else {
				if(item.type.equals("群成员")||item.type.equals("群组")) {
					RongIM.getInstance().startGroupChat(context,item.rows.get(position).userId,item.rows.get(position).nickName);
				}else {
					RongIM.getInstance().startPrivateChat(context, item.rows.get(position).userId, item.rows.get(position).nickName);
				}
			}
		});
		// Passes the section type and search text so the key_fragment 1558 screen can list every
		// match of that type.
		helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ContentActivity.class);
				intent.putExtra("key_fragment", 1558);
				intent.putExtra("type", item.type);
				intent.putExtra("search", item.search);
				context.startActivity(intent);

			}
		});

	}

}
