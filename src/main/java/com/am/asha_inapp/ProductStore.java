/*
 * Keeps a persistent set of purchased product names in an RMS record store named by the
 * constructor argument, one record per name holding its bytes. Each public method opens the store
 * into the shared paymentStore field, works through the private lookup helpers while it is open,
 * then closes it. Errors are printed or ignored rather than thrown to the caller.
 */
package com.am.asha_inapp;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class ProductStore {
  /**
   * Set by each public method when it opens the store; the helpers read it and return their
   * not-found result when it is null.
   */
  private RecordStore paymentStore = null;
  private String repositoryName;

  public ProductStore(String repositoryName) {
    this.repositoryName = repositoryName;
  }

  public void savePayment(ProductInfo pi) {
    String productName = pi.productName;

    try {
      paymentStore = RecordStore.openRecordStore(repositoryName, true);

      // A name is added only when no equal record exists, so a product appears at most once and
      // repeated saves do nothing.
      if(!isRecordExist(productName)) {
        byte[] record = productName.getBytes();
        paymentStore.addRecord(record, 0, record.length);
      }

      paymentStore.closeRecordStore();
    } catch (Exception e) {
      System.out.println(e.toString());
    }
  }

  public void deletePayment(ProductInfo pi) {
    String productName = pi.productName;

    try {
      paymentStore = RecordStore.openRecordStore(repositoryName, true);

      // The helper returns an RMS record ID, not a position, or -1 when the name is absent; real
      // IDs are positive, so the check below skips only the not-found case.
      int indexRecord = isRecordIndex(productName);
      System.out.println("index is: " + indexRecord);
      if (indexRecord >= 0) {
        paymentStore.deleteRecord(indexRecord);
      }

      paymentStore.closeRecordStore();
    } catch (Exception e) {
      System.out.println(e.toString());
    }
  }

  public boolean isPurchased(String productName) {
    boolean purchased = false;
    try {
      // Opened without creating, so when nothing was ever saved the open throws, the empty catch
      // swallows it and the result stays false.
      paymentStore = RecordStore.openRecordStore(repositoryName, false);
      purchased = isRecordExist(productName);
      paymentStore.closeRecordStore();
    } catch (Exception e) {
    }
    return purchased;
  }

  private boolean isRecordExist(String productName) {
    boolean recordExist = false;

    try {
      if (paymentStore != null) {
        RecordEnumeration paymentEnum = paymentStore.enumerateRecords(null,
            null, false);
        while (paymentEnum.hasNextElement()) {
          String element = new String(paymentEnum.nextRecord());
          // Whole stored strings are compared, so "gold" does not match a record "gold_pack".
          if (element.equals(productName)) {
            recordExist = true;
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return recordExist;
  }

  private int isRecordIndex(String productName) {
    int recordIndex = -1;

    try {
      if (paymentStore != null) {
        RecordEnumeration paymentEnum = paymentStore.enumerateRecords(null,
            null, false);
        while (paymentEnum.hasNextElement()) {
          int recordId = paymentEnum.nextRecordId();
          String element = new String(paymentStore.getRecord(recordId));
          if (element.equals(productName)) {
            recordIndex = recordId;
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return recordIndex;
  }
}
