/*
 * Sends one SOAP 1.1 request with fixed parameters to a remote service on a background thread and
 * writes the reply or any error to the log. The execute method builds the request object and wraps
 * it in an envelope. It posts the envelope through an HTTP transport and then reads the incoming
 * body from that same envelope. Nothing is returned to callers, so the log is the only output.
 */
package com.valsalor.live.common.utils;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WebServiceUtils {

    public static void execute() {
        // The emitted value is never used. The single item exists only so that subscribeOn can
        // move the blocking network call onto the io scheduler, because Android rejects network
        // access on the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(sn -> {
                    try { // 调用Web service
                        // 名字空间
                        String NAMESPACE = "http://tempuri.org/";
                        String METHOD_NAME = "BrowseProcess";
                        // 服务器地址
                        String SERVER = "http://s25.service.example:9293/Service/";
                        /**
                         * 1.指定WebService的命名空间和调用的方法名
                         */
                        SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
                        rpc.addProperty("Content-Type", "text/xml;charset=UTF-8");
                        /**
                         * 2.设置调用WebService接口需要传入的参数
                         */
                        rpc.addProperty("itemid", "2301");
                        rpc.addProperty("ip", "203.0.113.53");
                        rpc.addProperty("lang", "zh-cn");
                        rpc.addProperty("format", "0");
                        rpc.addProperty("url", "http://tempuri.org/test1");


                        /**
                         * 3.生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
                         */
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                                SoapEnvelope.VER11);
                        envelope.bodyOut = rpc;//为传出消息对象赋值
                        // With dotNet set, ksoap2 writes the parameter elements in the namespace
                        // style that .NET services expect.
                        envelope.dotNet = true;

                        /**
                         * 4.建立传输管道,并设定WebService URL
                         */
                        HttpTransportSE trans = new HttpTransportSE(SERVER);
                        trans.debug = true; // 使用调试功能
                        // The SOAP action is the namespace, then "IService1/", then the method
                        // name. call blocks until the server answers and fills the envelope's
                        // incoming body.
                        trans.call(NAMESPACE + "IService1/" + METHOD_NAME, envelope);//调用

                        //通过getResponse返回值
                        if (envelope.getResponse() != null) {
                            SoapObject object = (SoapObject) envelope.bodyIn;
                            Log.e("nino", "返回结果:" + object);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e("nino", "IOException 返回结果:" + e);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                        Log.e("nino", "XmlPullParserException 返回结果:" + e);
                    } catch (Exception e) {
                        Log.e("nino", "Exception 返回结果:" + e);
                    }
                }, e -> {
                });
    }

}
