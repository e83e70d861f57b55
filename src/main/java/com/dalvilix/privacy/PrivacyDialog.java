/*
 * Shows a title-less dialog with no dimming behind it. It contains a heading built from the host
 * app's name, a fixed Chinese privacy statement in a scrollable text view, and cancel and confirm
 * buttons. The window style, layout and view ids are all looked up by resource name through
 * ResourceUtils, so those named resources must exist in the app. Callers construct the dialog with
 * a context and attach callbacks through the chaining setters. The dialog is not cancelable, so
 * back presses and outside touches leave it open.
 */
package com.dalvilix.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilix.utils.AppUtils;
import com.dalvilix.utils.ResourceUtils;

public class PrivacyDialog extends Dialog {
    /**
     * Callback for the confirm button. It stays null until setConfirmListener is called, and the
     * accessor then returns null.
     */
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;
    public Context context;

    public PrivacyDialog(@NonNull Context context) {
        // The style is resolved by name from the application context. The given context is kept
        // separately for inflation and label lookup.
        super(context, ResourceUtils.getStyleId(context.getApplicationContext(), "protocolDialog"));
        this.context = context;
    }

    // Accessors used by the button click listeners
    public static ConfirmListener getConfirmListener(PrivacyDialog dialog) {
        // Static, taking the dialog explicitly. It returns whatever listener is stored at the
        // moment of the call, possibly null.
        return dialog.confirmListener;
    }

    public static CancelListener getCancelListener(PrivacyDialog dialog) {
        return dialog.cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window features must be requested before setContentView below, otherwise the framework
        // throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A dim amount of zero leaves the content behind the dialog undarkened.
        window.setDimAmount(0);
        // Neither the back key nor a touch outside closes the dialog, so it stays up until
        // dismissed from code.
        setCancelable(false);

        int layoutId = ResourceUtils.getLayoutId(context.getApplicationContext(), "pld_mi_dialog_protocol");
        // The cast requires the layout's root to be a RelativeLayout. Inflating with a null parent
        // means the root's own layout params are not applied.
        RelativeLayout viewGroup = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(viewGroup);

        TextView titleTextView = findViewById(ResourceUtils.getViewId(context.getApplicationContext(), "tv_uniform_dialog_title"));
        // Reads the app's label resource id from its own package. If the manifest label is a
        // literal string rather than a resource, this id is 0 and the getString call below throws.
        int labelRes = AppUtils.getPackageInfo(context.getApplicationContext(), context.getPackageName()).applicationInfo.labelRes;
        // For an app labelled Notes, the heading becomes 《Notes》 followed by the fixed suffix.
        titleTextView.setText(String.format("《%s》隐私声明", context.getApplicationContext().getString(labelRes)));

        TextView describeTextView = findViewById(ResourceUtils.getViewId(context.getApplicationContext(), "tv_uniform_dialog_content"));
        // Lets the user drag to scroll the long statement inside the text view.
        describeTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        describeTextView.setText("本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
                "\n" +
                "1. 适用范围\n" +
                "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；\n" +
                "\n" +
                "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                "\n" +
                "(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                "\n" +
                "您了解并同意，以下信息不适用本隐私权政策：\n" +
                "\n" +
                "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；\n" +
                "\n" +
                "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                "\n" +
                "(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                "\n" +
                "2. 信息使用\n" +
                "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                "\n" +
                "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n" +
                "\n" +
                "(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                "\n" +
                "3. 信息披露\n" +
                "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                "\n" +
                "(a) 经您事先同意，向第三方披露；\n" +
                "\n" +
                "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                "\n" +
                "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "\n" +
                "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n" +
                "\n" +
                "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                "\n" +
                "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联系方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                "\n" +
                "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                "\n" +
                "4. 信息存储和交换\n" +
                "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "\n" +
                "5. Cookie的使用\n" +
                "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
                "\n" +
                "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
                "\n" +
                "(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
                "\n" +
                "6. 信息安全\n" +
                "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                "\n" +
                "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易。\n" +
                "\n" +
                "7.本隐私政策的更改\n" +
                "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
                "\n" +
                "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
                "\n" +
                "方披露自己的个人信息，如联系方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联系本应用客服，以便本应用采取相应措施。\n");

        Button cancelButton = findViewById(ResourceUtils.getViewId(context.getApplicationContext(), "btn_uniform_dialog_cancel"));
        Button confirmButton = findViewById(ResourceUtils.getViewId(context.getApplicationContext(), "btn_uniform_dialog_confirm"));

        // The handlers receive the dialog itself; listeners are stored on the dialog rather than
        // passed to them here.
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Returns this so calls chain, as in new
     * PrivacyDialog(ctx).setConfirmListener(a).setCancelListener(b). A second call replaces the
     * earlier listener.
     */
    public PrivacyDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public PrivacyDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface ConfirmListener {
        /**
         * Receives the dialog so the callback can act on it, for example dismiss it.
         */
        void onConfirm(Dialog dialog);
    }

    public interface CancelListener {
        void onCancel(Dialog dialog);
    }
}
