/*
 * Handles the delete button shown while messages are multi-selected in a conversation. The first
 * click builds a confirmation popup with its listener and shows it at the bottom of the anchor
 * view. Later clicks reuse that popup, showing it only when it is not already visible. Confirming
 * with item 0 deletes the checked messages by id through RongIM, resets the fragment's more-action
 * state, then notifies the optional callback.
 */
package com.jalnotro.helpservice.module_chat.view.view.clickactions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.ConversationFragmentEx;
import com.jalnotro.helpservice.view.dialog.CommonDeleteTipsPopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class DeleteClickActions implements IClickActions {
    private CommonDeleteTipsPopupWindow deleteTipsPopupWindow;
    /**
     * Anchor for the popup, fixed at construction.
     */
    private View view;
    private DeleteCallBack deleteCallBack;

    public DeleteClickActions(View view) {
        this.view = view;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.message_select_delete);
    }

    @Override
    public void onClick(final Fragment curFragment) {
        // The popup and its listener are built once, so the listener keeps the fragment from the
        // first click and later confirmations read checked messages from that fragment.
        if(deleteTipsPopupWindow==null){
            deleteTipsPopupWindow = new CommonDeleteTipsPopupWindow(curFragment.getActivity());
            deleteTipsPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteTipsPopupWindow.setTipsContent("确定删除选中的信息吗？");
            deleteTipsPopupWindow.setOnClickListener(new CommonDeleteTipsPopupWindow.OnItemClickListener() {
                @Override
                public void onItem(int position) {
                    // Only position 0 triggers deletion; any other position does nothing here.
                    if(position==0){
                        //调用删除方法
                        List<Message> selectedMessages = ((ConversationFragmentEx) curFragment).getCheckedMessages();
                        // With a null or empty selection there is no delete, no state reset and no
                        // callback.
                        if(selectedMessages != null && selectedMessages.size() > 0){
                            // Ids keep selection order; checked messages with ids 12 and 15 give
                            // the array [12, 15].
                            int[] selectedMessageIds = new int[selectedMessages.size()];
                            for(int i = 0; i < selectedMessages.size(); i++){
                                selectedMessageIds[i] = selectedMessages.get(i).getMessageId();
                            }
                            // No result callback is passed, so the reset and the completion
                            // callback run right after the request, without waiting on a result.
                            RongIM.getInstance().deleteMessages(selectedMessageIds, (RongIMClient.ResultCallback) null);
                            ((ConversationFragmentEx) curFragment).resetMoreActionState();
                            if(deleteCallBack!=null)
                                deleteCallBack.onDeleteComplete();
                        }



                    }
                }
            });
            deleteTipsPopupWindow.showAtBottom(view);
        }else{
            // Prevents showing the same popup a second time while it is already on screen.
            if(!deleteTipsPopupWindow.isShowing()){
                deleteTipsPopupWindow.showAtBottom(view);
            }
        }


    }

    public void setDeleteCallBack(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public interface DeleteCallBack {
        void onDeleteComplete();
    }
}
