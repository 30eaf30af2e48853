package org.cocos2dx.cpp.googleservices.purchase;

public class IAPBillingManager {
    private static IAPBillingManager instance;

    public static IAPBillingManager getInstance() {
        if (instance == null) {
            instance = new IAPBillingManager();
        }
        return instance;
    }

    public void initializeIAP() {
    }

    public void requestProducts() {
    }

    public void buyProduct(String productId) {
    }

    public void restorePurchases() {
    }
}
