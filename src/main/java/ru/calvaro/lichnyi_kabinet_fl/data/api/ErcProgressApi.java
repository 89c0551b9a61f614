/*
 * Declares the Retrofit HTTP endpoints the app calls. Each returns an RxJava Single or Observable,
 * or a plain Call, and performs its request when subscribed to or executed. Relative paths resolve
 * against the Retrofit base URL, while methods with a full URL in their annotation bypass it and
 * reach other hosts. Request bodies are serialized and responses parsed by the converter the
 * Retrofit instance was built with. Email and phone changes span two calls: ChangeEmail or
 * ChangePhone takes UserData and returns a TokenResponse, and the matching Confirm*Code call takes
 * a User and returns only a MessageResponse.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.AccountsResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.AddressResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.ApkVersionResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.AuthorizationRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.BindingsResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.ChangePasswordRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.ChatMessageRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.CheckCounterResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.CheckScaleRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.CreateAccountRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.CreateSessionResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Csc;
import ru.calvaro.lichnyi_kabinet_fl.data.model.HistoryCounterValueResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.HistoryPaymentResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.HistoryRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.MessageResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.NotificationSubscriptions;
import ru.calvaro.lichnyi_kabinet_fl.data.model.NotificationsResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PaperReceiptRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PasswordRecoveryRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PayOrderRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PayOrderResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PullAccountRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.RemoveBindingRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.RemoveSessionRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.SaveCounterResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.SaveScaleRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.SbpResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.ScaleResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.SessionsResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.SupportResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.TariffResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.TokenResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.TricSaveScaleRequest;
import ru.calvaro.lichnyi_kabinet_fl.data.model.TricScaleResponse;
import ru.calvaro.lichnyi_kabinet_fl.data.model.User;
import ru.calvaro.lichnyi_kabinet_fl.data.model.UserData;
import ru.calvaro.lichnyi_kabinet_fl.data.model.LoadReceiptRequest;

public interface ErcProgressApi {

    @POST("CreateLogin")
    Single<MessageResponse> registration(@Body User user);

    @POST("PrepareLogin")
    Single<TokenResponse> prepareLogin(@Body User loginUser);

    @POST("ChangeEmail")
    Single<TokenResponse> prepareChangeUserEmail(@Body UserData user);

    @POST("ConfirmEmailCode")
    Single<MessageResponse> changeUserEmail(@Body User user);

    @POST("ChangePhone")
    Single<TokenResponse> prepareChangeUserPhone(@Body UserData user);

    @POST("ConfirmPhoneCode")
    Single<MessageResponse> changeUserPhone(@Body User user);

    @POST("ChangePassword")
    Single<MessageResponse> changeUserPassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("AskCode")
    Single<MessageResponse> createRecoveryCode(@Body PasswordRecoveryRequest passwordRecoveryRequest);

    @POST("ChangePasswordCode")
    Single<MessageResponse> changePasswordByCode(@Body PasswordRecoveryRequest changePasswordCodeRequest);

    @POST("CreateSession")
    Single<CreateSessionResponse> createSession(@Body AuthorizationRequest authorizationRequest);

    @POST("AttachAccount")
    Single<MessageResponse> attachAccount(@Body CreateAccountRequest createAccountRequest);

    @POST("PullAccounts")
    Single<MessageResponse> pullAccounts(@Body PullAccountRequest pullAccountRequest);

    /**
     * This is declared as an Observable, yet one HTTP response yields a single item followed by
     * completion. Each subscription therefore sees at most one AccountsResponse, and resubscribing
     * sends the request again.
     */
    @GET("ListAccount")
    Observable<AccountsResponse> getAccountsList();

    @GET("ListSession")
    Single<SessionsResponse> getSessionsList();

    @POST("DeleteSession")
    Single<MessageResponse> removeSession(@Body RemoveSessionRequest removeSessionRequest);

    /**
     * SaveCounterValueNew further down takes the same SaveScaleRequest but returns a
     * CheckCounterResponse. Callers that switch between the two must handle a different response
     * type.
     */
    @POST("SaveCounterValue")
    Observable<SaveCounterResponse> saveCounterByScale(@Body SaveScaleRequest ScaleRequest);

    @POST("CheckCounterValue")
    Observable<CheckCounterResponse> checkCounterByScale(@Body CheckScaleRequest ScaleRequest);

    @POST("ListDevice")
    Single<ScaleResponse> getScaleListByAccountNumber(@Body AccountRequest accountRequest);

    /**
     * Returns a raw Call instead of an Rx type, so nothing is sent until the caller runs execute
     * or enqueue. The ResponseBody it yields must be closed once its bytes have been read.
     */
    @POST("RequestCvitancy")
    Call<ResponseBody> loadReceipt(@Body LoadReceiptRequest body);

    /**
     * encoded = true makes Retrofit write the account into the query string as given, without
     * percent-encoding, so the caller must pass a value that is already URL-safe.
     */
    @GET("CheckAccount")
    Single<AddressResponse> getAccountAddress(@Query(value = "account", encoded = true) String account);

    @GET("GetContacts")
    Single<UserData> getUserData();

    @GET("GetNotifications")
    Observable<NotificationsResponse> getNotificationsList();

    /**
     * This id has no encoded flag, so Retrofit percent-encodes it, and a null id drops the
     * parameter from the URL.
     */
    @PUT("SetNotificationViewed")
    Single<MessageResponse> setNotificationViewed(@Query("id") String id);

    @POST("RemoveAccount")
    Single<MessageResponse> removePersonalAccount(@Body AccountRequest accountRequest);

    @POST("ListTariff")
    Single<TariffResponse> getTariffByAccountNumber(@Body AccountRequest tariffRequest);

    @POST("RejectionPaperReceipt")
    Single<MessageResponse> rejectionPaperReceipt(@Body PaperReceiptRequest paperReceiptRequest);

    /**
     * The full URL in the annotation overrides the base URL. The response comes back unparsed as a
     * ResponseBody, which the caller must read and close.
     */
    @GET("https://lk.example/mp/lk_fl/privetMir/")
    Single<ResponseBody> loadPrivetMirData();

    @POST("PayOrder")
    Single<PayOrderResponse> createPayOrder(@Body PayOrderRequest payOrderRequest);

    /**
     * Both server and account are sent without encoding, as in getAccountAddress, so each must
     * already be URL-safe.
     */
    @GET("https://lk.example/mp/lk_fl/getBindings.php")
    Single<BindingsResponse> getBindingsResponse(@Query(value = "server", encoded = true) String server, @Query(value = "account", encoded = true) String account);

    @POST("UnBindCard")
    Single<MessageResponse> unBindCard(@Body RemoveBindingRequest removeBindingRequest);

    /**
     * The response body must be a top-level array, which the converter maps straight into a list
     * of SupportResponse rather than a wrapper object.
     */
    @GET("https://lk.example/mp/lk_fl/support.json")
    Single<List<SupportResponse>> getSupportsResponse();

    @POST("ListPay")
    Single<HistoryPaymentResponse> getListHistoryPayment(@Body HistoryRequest historyRequest);

    @POST("ListCounterValue")
    Single<HistoryCounterValueResponse> getListHistoryCounterValue(@Body HistoryRequest historyRequest);

    @POST("https://lk.example/mp/lk_fl/tric/device.php")
    Single<TricScaleResponse> getTricScale(@Body AccountRequest accountRequest);

    @POST("https://lk.example/mp/lk_fl/tric/saveValues.php")
    Single<MessageResponse> saveTricScale(@Body TricSaveScaleRequest tricSaveScaleRequest);

    @POST("SaveCounterValueNew")
    Observable<CheckCounterResponse> saveCounterByScaleNew(@Body SaveScaleRequest ScaleRequest);

    @GET("https://lk.example/mp/lk_fl/csc.json")
    Single<List<Csc>> getCscList();

    @GET("https://lk.example/getAppVersionCode")
    Single<ApkVersionResponse> checkAppVersion(@Query(value = "id") String id);

    @FormUrlEncoded
    @POST("https://lk.example/mp/lk_fl/getNotificationSubscriptions.php")
    Single<NotificationSubscriptions> getNotificationSubscriptions(@Field(value = "token", encoded = true)String token);

    /**
     * topicName is substituted into the path, percent-encoded by Retrofit, and must not be null.
     * count and offset are Integer, so either can be null, which leaves that parameter out of the
     * URL.
     */
    @GET("https://10.172.129.65:9090/api/user-message/{topicName}")
    Single<ChatMessageRequest> getMessage(
            @Path("topicName")
                    String topicName,
            @Query(value = "count", encoded = true)
                    Integer count,
            @Query(value = "offset", encoded = true)
                    Integer offset);


    /**
     * All three values are percent-encoded by Retrofit, and any that is null is left out of the
     * query.
     */
    @GET("https://lk.example/services/check_sbp_pay.php")
    Single<SbpResponse> checkSbpPay(@Query(value = "qrcId") String qrcId, @Query(value = "reg") String reg, @Query(value = "account") String account);
}
