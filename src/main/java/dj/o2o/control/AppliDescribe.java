/*
 * Works out which after-sale action an order offers, such as refund, return of goods, both, or
 * none. It reads the raw delivery-type, delivery-state, payment-type, payment-state and
 * basic-state codes from an OrderDetail and converts each through its CodeMap lookup. A single
 * if-else chain keyed first on the basic state then picks the descriptor. The first matching
 * branch wins, so the order of the checks decides the result. An order that no branch claims gets
 * Default.
 */
package dj.o2o.control;

import com.drabera.dj.libs.data.code.CodeMap;
import com.drabera.dj.libs.data.response.OrderDetail;

public class AppliDescribe {
    public static CodeMap.AppliDescribe getAppliedDescribe(OrderDetail orderItem){
        // The comparisons below are reference checks against CodeMap constants, so an order whose
        // lookup yields none of the tested constants ends at the final Default.
        CodeMap.ShippingWay mDeliveryType = CodeMap.ShippingWay.get(orderItem.getDeliveryType());
        CodeMap.DeliveryState mDeliveryState = CodeMap.DeliveryState.get(orderItem.getDeliveryState());
        CodeMap.PayWay mPaymentType = CodeMap.PayWay.get(orderItem.getPaymentType());
        CodeMap.PaymentState mPaymentState = CodeMap.PaymentState.get(orderItem.getPaymentState());
        CodeMap.BasicState mBasicState = CodeMap.BasicState.get(orderItem.getBasicState());
        CodeMap.AuditState.get(orderItem.getAuditState());
        /***全部订单状态***/
        /** 1.已售后**/
        if(mBasicState == CodeMap.BasicState.AlreadAfterSale){
            // Checked first, so an order that is already through after-sale reports
            // AlreadyAfterSale whatever its payment or delivery codes say.
            return CodeMap.AppliDescribe.AlreadyAfterSale;
        }else
        /** 2.待处理退款**/
        if(mBasicState == CodeMap.BasicState.NoHandle && mPaymentType == CodeMap.PayWay.Online
                && mPaymentState == CodeMap.PaymentState.AlreadyPay){
            // A NoHandle order that was not paid online fails every later basic-state test and
            // reaches the Default at the end of the method.
            return CodeMap.AppliDescribe.Refund;
        }else
        /***订单完成***/
        if(mBasicState == CodeMap.BasicState.Over){
            //3.订单完成，已退款
            boolean goodsNotSent = !(mDeliveryState == CodeMap.DeliveryState.InDelivery || mDeliveryState == CodeMap.DeliveryState.ReceivedGoods || mDeliveryState == CodeMap.DeliveryState.HasToPickUp);
            // Example: Over + Refunded + PendingDelivery gives OverRefund. Over + Refunded +
            // InDelivery makes goodsNotSent false, falls to the else and returns
            // OverRefundAndReturnOfGoods.
            if (mPaymentState == CodeMap.PaymentState.Refunded && goodsNotSent) {
                return CodeMap.AppliDescribe.OverRefund;
            } else {
                //4.订单完成，退货中，申请退货
                boolean goodsSent = (mDeliveryState == CodeMap.DeliveryState.InDelivery || mDeliveryState == CodeMap.DeliveryState.ReceivedGoods || mDeliveryState == CodeMap.DeliveryState.HasToPickUp);
                // goodsSent is the exact complement of goodsNotSent, so every branch below applies only
                // once goods have moved.
                if (mPaymentState == CodeMap.PaymentState.NotPay && goodsSent) {
                    return CodeMap.AppliDescribe.OverReturnOfGoods;
                } else if (mPaymentState == CodeMap.PaymentState.Refunded && goodsSent) {
                    //5.订单完成，退货中，退款中
                    return CodeMap.AppliDescribe.OverRefundAndReturnOfGoods;
                } else if (mPaymentState == CodeMap.PaymentState.AlreadyPay && (mDeliveryState == CodeMap.DeliveryState.ReceivedGoods || mDeliveryState == CodeMap.DeliveryState.HasToPickUp)) {
                    //6.订单完成，确认收货，退款中
                    return CodeMap.AppliDescribe.RefundAndReturnOfGoods;
                } else {
                    // Example: Over + AlreadyPay + InDelivery counts as goods sent but is neither
                    // ReceivedGoods nor HasToPickUp, so it lands here.
                    return CodeMap.AppliDescribe.Default;
                }
            }
        }else
        /***订单已取消***/
        if(mBasicState == CodeMap.BasicState.Canceled){
            //7.已取消
            return CodeMap.AppliDescribe.Default;
        }else
        /***订单售后中***/
        if(mBasicState == CodeMap.BasicState.AfterSale) {
            //8.订单售后中
            return CodeMap.AppliDescribe.AfterSale ;
        }else
        /** 订单在处理中***/
        if(mBasicState == CodeMap.BasicState.Handling){
        /**配送方式为：卖家配送,支付方式：在线支付**/
            if(mDeliveryType == CodeMap.ShippingWay.Seller && mPaymentType == CodeMap.PayWay.Online){
                //9.申请退款
                if(mDeliveryState == CodeMap.DeliveryState.PickingGoods ||
                        mDeliveryState == CodeMap.DeliveryState.Picking ||
                        mDeliveryState == CodeMap.DeliveryState.PendingDelivery){
                    // Seller delivery with online payment: before the goods leave, only a refund
                    // is offered. Every other delivery state, including ones not listed, gets
                    // RefundAndReturnOfGoods.
                    return CodeMap.AppliDescribe.Refund;
                }else {
                    //10.申请退货，退款
                    return CodeMap.AppliDescribe.RefundAndReturnOfGoods;
                }
        /**配送方式为：卖家配送，支付方式：货到付款**/
            } else
            if( mDeliveryType == CodeMap.ShippingWay.Seller && mPaymentType == CodeMap.PayWay.AfterPay){
                //11.配送中，申请退货
                if(mDeliveryState == CodeMap.DeliveryState.InDelivery){
                    // Cash on delivery allows a return while the goods are in delivery.
                    return CodeMap.AppliDescribe.ReturnOfGoods;
                } else
                    //12.确认收货，申请退货
                if(mDeliveryState == CodeMap.DeliveryState.ReceivedGoods  &&  mPaymentState == CodeMap.PaymentState.NotPay){
                    // If the goods were received and paid, or are in any other state, neither
                    // branch returns and control reaches the final Default.
                    return CodeMap.AppliDescribe.ReturnOfGoods;
                }
            }else
       /** 配送方式为：门店自提，支付方式：在线支付**/
            if(mDeliveryType == CodeMap.ShippingWay.SelfPick && mPaymentType == CodeMap.PayWay.Online ){
                //13.申请退款
                if(mDeliveryState == CodeMap.DeliveryState.PickingGoods ||  // 拣货中
                        mDeliveryState == CodeMap.DeliveryState.Picking  ||
                        mDeliveryState == CodeMap.DeliveryState.WaitPickUp ||
                        mDeliveryState == CodeMap.DeliveryState.PendingDelivery){
                    // Self-pickup adds WaitPickUp to the states that still count as not handed
                    // over.
                    return CodeMap.AppliDescribe.Refund;
                }else {
                    //14.申请退货，退款
                    return CodeMap.AppliDescribe.RefundAndReturnOfGoods ;
                }
            }else
        /**配送方式为：门店自提，门店支付**/
                if(mDeliveryType == CodeMap.ShippingWay.SelfPick && mPaymentType == CodeMap.PayWay.StorePay) {
                    // Gives the same result as falling through to the final return.
                    return CodeMap.AppliDescribe.Default;
                 }
        }
        // Reached by Handling orders that no inner branch returned for, by NoHandle orders not
        // paid online, and by any basic state not tested above.
        return CodeMap.AppliDescribe.Default;
    }
}
