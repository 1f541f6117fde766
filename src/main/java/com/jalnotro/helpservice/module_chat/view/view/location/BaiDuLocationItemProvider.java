/*
 * Draws location messages in the chat list. The thumbnail is loaded only when the image URI is a
 * local file; otherwise the default drawable is shown. The poi text is split on a newline into a
 * title line and an address line. The context-aware summary returns a fixed string resource.
 */
package com.jalnotro.helpservice.module_chat.view.view.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

import io.rong.common.RLog;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.LocationMessage;

@ProviderTag(messageContent = LocationMessage.class,showProgress = false,showReadState = true)
public class BaiDuLocationItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {


	private static final String TAG = "BaiDuLocationItemProvider";
	/**
	 * Cached on each item view's tag by newView and read back in bindView.
	 */
	private static class ViewHolder {
		AsyncImageView img;
		TextView rc_content;
		TextView rc_address;
	}

	@Override
	public void bindView(View v, int position, LocationMessage content, UIMessage data) {
        BaiDuLocationItemProvider.ViewHolder holder = (BaiDuLocationItemProvider.ViewHolder) v.getTag();


		Uri uri = content.getImgUri();
		RLog.d("LocationMessageItemProvider", "uri = " + uri);
		// Only "file" URIs are loaded; any other scheme, such as an http static-map link, falls
		// back to the default drawable.
		if(uri != null && uri.getScheme().equals("file")){
			holder.img.setResource(uri);
		}else{
			holder.img.setDefaultDrawable();
		}
		String poi = content.getPoi();
		// Example: "Cafe\nMain St 1" splits into two parts, giving title "Cafe" and address "Main
		// St 1". "Cafe\n" splits into one part, because trailing empty strings are dropped, so the
		// whole text is shown and the address line is hidden.
		if(!TextUtils.isEmpty(poi) && poi.contains("\n")){
			String[] str = poi.split("\n");
			if(str.length == 2){
				holder.rc_content.setText(str[0]);
				holder.rc_address.setText(str[1]);
				// recycled views may have hidden the address line
				holder.rc_address.setVisibility(View.VISIBLE);
			}else{
				// Three or more lines are shown unsplit in the title view.
				holder.rc_content.setText(poi);
				holder.rc_address.setVisibility(View.GONE);
			}
		}else{
			holder.rc_content.setText(poi);
			holder.rc_address.setVisibility(View.GONE);
		}
	}


	@Override
	public View newView(Context context, ViewGroup group) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_message_baidulocation, null);

        BaiDuLocationItemProvider.ViewHolder holder = new BaiDuLocationItemProvider.ViewHolder();

		holder.img = (AsyncImageView) view.findViewById(R.id.rc_img);
		holder.rc_content = (TextView) view.findViewById(R.id.rc_content);
		holder.rc_address = (TextView) view.findViewById(R.id.rc_address);

		view.setTag(holder);
		return view;
	}


	@SuppressLint("WrongConstant")
	@Override
	public void onItemClick(View view, int position, LocationMessage content, UIMessage message) {
	}

	@Override
	public Spannable getContentSummary(LocationMessage data) {
		// This overload yields no summary; the Context overload below supplies the text.
		return null;
	}


	@Override
	public Spannable getContentSummary(Context context, LocationMessage data) {
		// Every location message gets the same localized label, whatever its coordinates or poi.
		String digestText= context.getResources().getString(R.string.rc_message_content_location);
		return new SpannableString(digestText);
	}


}
