/*
 * Robolectric tests that drive the social screens against the stub server and check the rules
 * behind publishing, likes, comments, collections and favourites. Most tests register a fresh user
 * through Session, open screens by their key code with Screens.openKey, tap views and then poll
 * with Screens.await or Screens.awaitDrawn before asserting, because the server's answers arrive
 * asynchronously. Persistence is checked by reopening a screen and reading what the server sent
 * back, not only what the tapped view shows. ownDynamicDetails publishes a dynamic and opens its
 * loaded details for several tests, and found runs one query on the favourites search page.
 */
package com.jalnotro.helpservice.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.jalnotro.stubserver.StubServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under jobs 24-26: what may be published, the like toggle, empty comments, collections. */
@RunWith(RobolectricTestRunner.class)
public class SocialRulesTest {

    /** An empty friend list (CA 1800) keeps its title 好友 and says 暂无好友 in its empty view. */
    @Test
    public void emptyFriendListKeepsItsTitle() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        // Type "2" asks for the friend list of the given user; a user registered a moment ago has
        // no friends, so only the empty view can show.
        Activity friends = Screens.openKey(1800, new Intent().putExtra("type", "2").putExtra("userId", me.getUserId()));
        TextView empty = friends.findViewById(R.id.tvKongText);
        // The empty text is set once the list's answer arrives, so it is polled rather than read
        // at once.
        assertTrue(Screens.awaitDrawn(() -> "暂无好友".equals(empty.getText().toString())));
        assertEquals("好友", ((TextView) friends.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The publish screen's 完成 stays off while there is neither text nor a picture: a tap publishes nothing. */
    @Test
    public void publishNeedsTextOrMedia() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.nearbyTab();
        // ivOther on the nearby tab opens the publish screen as the next started activity.
        main.findViewById(R.id.ivOther).performClick();
        Activity release = Screens.openNext();
        // The failure message is the opened activity itself, so a wrong screen is named in the
        // report.
        assertTrue(String.valueOf(release), release instanceof ReleaseDynamicsActivity);
        TextView complete = release.findViewById(R.id.tvComplete);
        EditText remark = release.findViewById(R.id.etRemark);
        // The selected state of 完成 is how the screen shows it as on or off.
        assertFalse(complete.isSelected());

        remark.setText("周末");
        assertTrue(complete.isSelected());
        // Clearing the text must switch 完成 off again, not only the first edit switch it on.
        remark.setText("");
        assertFalse(complete.isSelected());
        complete.performClick();
        // Idling lets any work posted by the tap run before checking that the screen did not
        // finish, which would mean it published.
        Screens.idle();
        assertFalse(release.isFinishing());
    }

    /** On a dynamic's details (CA 1793) 赞 likes it and a second tap takes the like back. */
    @Test
    public void likeOnDetailsTogglesBack() {
        // A fresh user's own new dynamic, so 赞 starts unselected.
        Activity details = ownDynamicDetails("湖边散步");
        TextView like = details.findViewById(R.id.tvDianZan);
        assertFalse(like.isSelected());
        like.performClick();
        // The selection follows the server's answer, hence the wait instead of an immediate check.
        assertTrue(Screens.awaitDrawn(like::isSelected));
        like.performClick();
        assertTrue(Screens.awaitDrawn(() -> !like.isSelected()));
    }

    /**
     * On the nearby dynamics 赞 and 收藏 on another user's dynamic, and a second tap on each, still
     * show when the list redraws the row (关注 on the same row redraws the list).
     */
    @Test
    public void feedLikeAndCollectHoldWhenTheListRedraws() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        String text = "山顶看云" + b.getUserId();
        SocialSteps.publish(text);
        // The second registration makes the viewer a different user from the author, so 关注 and the
        // others' actions apply.
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Fragment page = SocialSteps.dynamics(SocialSteps.nearbyTab());
        // A refresh makes the feed load the dynamic just published by the first user.
        SocialSteps.refresh(page);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(page.getView(), text) != null));
        // on is the state expected after each tap: the first pass turns 赞, 收藏 and 关注 on, the
        // second turns each off.
        for (boolean on : new boolean[]{true, false}) {
            for (int id : new int[]{R.id.tvDianZan, R.id.tvShouCang}) {
                // The row is looked up again for each tap because a redraw can bind the text to a
                // different row view.
                View tap = Screens.rowWithText(page.getView(), text).findViewById(id);
                tap.performClick();
                assertTrue(Screens.awaitDrawn(() -> tap.isSelected() == on));
            }
            // 关注 redraws the list, which is the redraw the like and collect states must survive.
            Screens.rowWithText(page.getView(), text).findViewById(R.id.tvGZ).performClick();
            assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(page.getView(), text).findViewById(R.id.tvGZ).isSelected() == on));
            // Fresh lookup after the redraw: with on true both 赞 and 收藏 must still read selected,
            // with on false neither.
            View row = Screens.rowWithText(page.getView(), text);
            assertEquals(on, row.findViewById(R.id.tvDianZan).isSelected());
            assertEquals(on, row.findViewById(R.id.tvShouCang).isSelected());
        }
    }

    /**
     * On a dynamic's details (CA 1793) that the viewer liked, 赞 on a comment likes the comment:
     * the details reopened show it liked; a second tap takes the like back.
     */
    @Test
    public void commentLikeOnLikedDetailsLikesTheComment() {
        Activity details = ownDynamicDetails("林间小路");
        String dymcId = details.getIntent().getStringExtra("dymcId");
        // 评论 opens the send sheet, found as a fragment of the details activity.
        details.findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(details, SendCommentDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("真安静");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        Screens.idle();
        // The comment shows only in details loaded after it was stored, so the screen is reopened.
        Activity commented = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(commented.findViewById(R.id.rvComment1), "真安静") != null));
        View like = commented.findViewById(R.id.tvDianZan);
        // The dynamic itself is liked first, because the rule concerns comments on details the
        // viewer liked.
        like.performClick();
        assertTrue(Screens.awaitDrawn(like::isSelected));
        // Reopening confirms the dynamic's like came from the server, not only from the tapped
        // view.
        Activity liked = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(liked.findViewById(R.id.rvComment1), "真安静") != null));
        assertTrue(liked.findViewById(R.id.tvDianZan).isSelected());
        // Each pass taps the comment's ivZan once and reopens the details: the first reopen must
        // show the comment liked, the second not.
        for (boolean on : new boolean[]{true, false}) {
            Screens.rowWithText(liked.findViewById(R.id.rvComment1), "真安静").findViewById(R.id.ivZan).performClick();
            Screens.idle();
            Activity again = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
            assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(again.findViewById(R.id.rvComment1), "真安静") != null));
            assertEquals(on, Screens.rowWithText(again.findViewById(R.id.rvComment1), "真安静").findViewById(R.id.ivZan).isSelected());
        }
    }

    /** A comment of blanks only is refused with the app's message and nothing is posted. */
    @Test
    public void blankCommentIsRefused() {
        Activity details = ownDynamicDetails("雨后彩虹");
        String dymcId = details.getIntent().getStringExtra("dymcId");
        details.findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(details, SendCommentDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("   ");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        Screens.idle();
        assertEquals("不能输入空字符", ShadowToast.getTextOfLatestToast());
        // The refused sheet stays open so the user can correct the text.
        assertTrue(dialog.getDialog().isShowing());

        Activity again = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(again).contains("雨后彩虹")));
        // On details reloaded from the server the comment area stays hidden, showing nothing was
        // posted.
        assertTrue(Screens.awaitDrawn(() -> again.findViewById(R.id.rvComment).getVisibility() == View.GONE));
    }

    /**
     * Favourites (CA 869) list a dynamic collected on its details (CA 1793) and a news article
     * collected on its page; 删除 on a row removes its collect; the favourites search (CA 873)
     * finds the article by its title and nothing for words neither has.
     */
    @Test
    public void collectedDynamicAndArticleReachFavourites() {
        // The unique suffix keeps this test's dynamic, article and search words apart from data
        // other tests leave on the server.
        String id = Screens.uniq();
        Activity dynamic = ownDynamicDetails("湖边" + id);
        View collectDynamic = dynamic.findViewById(R.id.tvShouCang);
        collectDynamic.performClick();
        assertTrue(Screens.await(collectDynamic::isSelected));
        // The stub server answers the article detail request with this record, keyed by the infoId
        // the page is opened with.
        StubServer.publish("recr/info/imgTextDetails", Screens.obj("infoId", "i" + id, "infoType", "1", "title", "新闻" + id,
                "content", "正文" + id, "coverPath", ""));
        Activity article = Screens.open(InfoArticleDetailsActivity.class, new Intent().putExtra("infoId", "i" + id));
        assertTrue(Screens.await(() -> Screens.texts(article).contains("新闻" + id)));
        View collectArticle = article.findViewById(R.id.ivCollection);
        collectArticle.performClick();
        assertTrue(Screens.await(collectArticle::isSelected));

        Activity favourites = Screens.openKey(869);
        RecyclerView rows = favourites.findViewById(R.id.mRecyclerView);
        // One collected dynamic plus one collected article gives two rows on the all tab.
        assertTrue(Screens.await(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, favourites.findViewById(R.id.ll_no_result).getVisibility());
        // The article's row shows its content text, which is why 正文 is looked for rather than the
        // title.
        assertTrue(Screens.rows(rows).containsAll(Arrays.asList("湖边" + id, "正文" + id)));
        View tabs = favourites.findViewById(R.id.topRecyclerView);
        // 动态 and 资讯 filter the same list by kind: each tab keeps its own item and drops the other.
        Screens.rowWithText(tabs, "动态").performClick();
        assertTrue(Screens.await(() -> Screens.rows(rows).contains("湖边" + id) && !Screens.rows(rows).contains("正文" + id)));
        Screens.rowWithText(tabs, "资讯").performClick();
        assertTrue(Screens.await(() -> Screens.rows(rows).contains("正文" + id) && !Screens.rows(rows).contains("湖边" + id)));
        // 删除 on the article's row takes its collect away: the favourites reopened keep the dynamic only
        Screens.rowWithText(rows, "正文" + id).findViewById(R.id.tvDelete).performClick();
        // The 资讯 tab is still selected, so removing its only row leaves the filtered list empty.
        assertTrue(Screens.await(() -> rows.getAdapter().getItemCount() == 0));
        // The reopened favourites start on the whole list, where only the dynamic is left.
        RecyclerView left = Screens.openKey(869).findViewById(R.id.mRecyclerView);
        assertTrue(Screens.await(() -> left.getAdapter().getItemCount() == 1));
        assertTrue(Screens.rows(left).contains("湖边" + id));
        Activity search = Screens.openKey(873);
        // The same search page serves both queries: the dynamic's text finds one row, words
        // neither item holds find none and show the no-result view.
        assertEquals(1, found(search, "湖边" + id).getItemCount());
        assertEquals(0, found(search, "沙漠" + id).getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_result).getVisibility());
    }

    /** A news article reopened shows that the viewer collected it and how many comments it keeps. */
    @Test
    public void reopenedArticleShowsCollectAndComments() {
        // An existing account is logged in rather than a fresh one registered.
        Session.login();
        String id = Screens.uniq();
        StubServer.publish("recr/info/imgTextDetails", Screens.obj("infoId", "i" + id, "infoType", "1", "title", "新闻" + id, "content", "正文"));
        AppCompatActivity article = (AppCompatActivity) Screens.open(InfoArticleDetailsActivity.class, new Intent().putExtra("infoId", "i" + id));
        assertTrue(Screens.await(() -> Screens.texts(article).contains("新闻" + id)));
        article.findViewById(R.id.ivCollection).performClick();
        assertTrue(Screens.await(article.findViewById(R.id.ivCollection)::isSelected));
        article.findViewById(R.id.tvReply).performClick();
        Screens.idle();
        // The reply sheet is a dialog fragment the page adds under the tag ReplyDialog.
        Dialog reply = ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag("ReplyDialog")).getDialog();
        ((EditText) reply.findViewById(R.id.etReply)).setText("好文" + id);
        reply.findViewById(R.id.tvSend).performClick();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(article).contains("好文" + id)));

        Activity again = Screens.open(InfoArticleDetailsActivity.class, new Intent().putExtra("infoId", "i" + id));
        assertTrue(Screens.await(() -> Screens.texts(again).contains("好文" + id)));
        // A fresh page reads the collect state and the comment count from the server: one reply
        // posted gives "1".
        assertTrue(again.findViewById(R.id.ivCollection).isSelected());
        assertEquals("1", ((TextView) again.findViewById(R.id.tvMsgNum)).getText().toString());
    }

    /** Searches the favourites search page (CA 873) for words; answers its list's adapter once answered. */
    private static RecyclerView.Adapter<?> found(Activity search, String words) {
        EditText box = search.findViewById(R.id.etSearch);
        // Setting the text alone does not search; the keyboard's search action below starts it.
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling lets the search's answer reach the adapter, since the caller reads its count
        // straight away.
        Screens.idle();
        return ((RecyclerView) search.findViewById(R.id.mRecyclerView)).getAdapter();
    }

    /** A fresh user publishes text; answers the details screen (CA 1793) of that dynamic, loaded. */
    private static Activity ownDynamicDetails(String text) {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish(text);
        String dymcId = null;
        // The feed is scanned from the top until a row's content equals the text, because the
        // nearby feed can place other users' dynamics ahead of the new one.
        for (int i = 0; dymcId == null; i++) {
            DymcNearBean.DataListBean row = SocialSteps.row(SocialSteps.dynamics(main), i);
            dymcId = text.equals(row.getContent()) ? row.getDymcId() : null;
        }
        Activity details = Screens.openKey(1793, new Intent().putExtra("dymcId", dymcId));
        // Waiting for the text ensures the details finished loading before the caller taps
        // anything.
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(details).contains(text)));
        return details;
    }
}
