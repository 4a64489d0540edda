/*
 * Collects results from several ad sources and picks one to use. The constructor sets a pending
 * counter to the number of sources. Each onSourceResult records a status message and an error
 * code, and when the counter reaches zero it removes this task's callbacks from the main-thread
 * handler and runs selection at once. safelyRun does its work only once: it computes a weighted id
 * over all sources, then a resolved id from the reported results, and reports to the listener
 * through onResult followed by onSelected or onError. The listener must be set before selection
 * runs, or no callback is made.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ad.model.AdStateInfo;
import com.vivo.mobilead.listener.SourceResultListener;
import com.vivo.mobilead.model.AdSelection;
import com.vivo.mobilead.parser.BaseParser;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class AdSelectTask<T> extends SafeRunnable implements SourceResultListener {
   /**
    * Per-source state keyed by source id; its count and scale drive both weighted picks.
    */
   private HashMap<Integer, AdStateInfo> adInfos;
   /**
    * Only the size and keys are used: the size seeds pendingCount and the keys seed messages.
    */
   private HashMap<Integer, T> adMap;
   private SelectListener listener;
   /**
    * Preferred source ids, in order, taken from the primary source's result; null until that
    * source reports.
    */
   private int[] priorityIds;
   private AtomicInteger pendingCount;
   /**
    * Cleared on the first run so selection happens once; results arriving afterward are ignored.
    */
   private volatile boolean running = true;
   private AdSelection result;
   private List<SourceResult> results = new ArrayList<>(2);
   /**
    * Message passed to onError and written into the entries of sources that never report; replaced
    * by the message of the latest failing source.
    */
   private String fallbackText = StringDecoder2.decryptString(new byte[]{}, 150);
   /**
    * Error code passed to onError: 40213 unless some source failed, in which case it is the latest
    * failure's code.
    */
   private int errorCode = 40213;
   /**
    * Keyed by source id, so a report replaces the prefilled entry rather than adding a second one.
    */
   private HashMap<Integer, String> messages = new HashMap<>();

   /**
    * adMap must not be null here, since its size is read directly.
    */
   public AdSelectTask(HashMap<Integer, AdStateInfo> adInfos, HashMap<Integer, T> adMap, String hbToken, String posId) {
      this.adInfos = adInfos;
      this.adMap = adMap;
      this.pendingCount = new AtomicInteger(this.adMap.size());
      this.result = this.createResult(hbToken, posId);
      this.fillMessages(adMap);
   }

   // Picks a weighted random id among the entries with the lowest count.
   private void selectAdId() {
      // If every count is 10000000 or more, no entry can match the minimum and the weighted id
      // stays -1.
      int minCount = 10000000;
      for (Map.Entry<Integer, AdStateInfo> entry : this.adInfos.entrySet()) {
         int count = entry.getValue().count;
         if (minCount > count) {
            minCount = count;
         }
      }

      List<AdStateInfo> candidates = new ArrayList<>();
      float totalWeight = 0.0F;
      for (Map.Entry<Integer, AdStateInfo> entry : this.adInfos.entrySet()) {
         AdStateInfo info = entry.getValue();
         if (info.count == minCount) {
            totalWeight += info.scale;
            candidates.add(info);
         }
      }

      int selectedAdId = -1;
      int accumWeight = 0;
      if (candidates.size() == 1) {
         selectedAdId = candidates.get(0).id;
      } else if (totalWeight > 0.0F) {
         // Scales are multiplied by 100 and truncated. With scales 0.3 and 0.7 the draw is 0 to
         // 99: a draw of 0 to 30 picks the first entry and 31 to 99 picks the second.
         int randWeight = new Random().nextInt(Math.max(1, (int) (totalWeight * 100.0F)));
         for (AdStateInfo info : candidates) {
            accumWeight = (int) (accumWeight + info.scale * 100.0F);
            if (randWeight <= accumWeight) {
               selectedAdId = info.id;
               break;
            }
         }
      }

      this.result.weightedId = selectedAdId;
   }

   /**
    * Replaces the counter rather than adjusting it, so decrements already made are lost. Call it
    * before any result arrives.
    */
   public void setPendingCount(int amount) {
      this.pendingCount = new AtomicInteger(amount);
   }

   @Override
   public void safelyRun() {
      // Later runs, including one started by a handler callback, find the flag cleared and do
      // nothing.
      if (this.running) {
         this.running = false;
         // weightedId considers every source whether it succeeded or not, while resolveSelectedId
         // uses only the results that arrived.
         this.selectAdId();
         int adId = this.resolveSelectedId();
         StringBuilder builder = new StringBuilder();
         for (Map.Entry<Integer, String> entry : this.messages.entrySet()) {
            builder.append(StringDecoder2.decryptString(new byte[]{}, 233));
            builder.append(entry.getValue());
         }

         // replaceFirst treats its first argument as a regular expression and removes only the
         // first match from the joined text.
         this.result.detail = builder.toString().replaceFirst(StringDecoder.decode(new byte[]{33}, 13), "");
         // On this path the listener gets the result first and then the latest failure's code and
         // message.
         if (adId == -1) {
            if (this.listener != null) {
               this.listener.onResult(this.result);
               this.listener.onError(this.errorCode, this.fallbackText);
            }

         } else {
            this.result.selectedId = String.valueOf(adId);
            if (this.listener != null) {
               for (SourceResult ad : this.results) {
                  if (ad.getSourceId().intValue() == adId) {
                     // On success the ad data is attached before onResult. On failure resolvedId
                     // is reset to -1 so the result shows nothing was chosen, and onError follows.
                     if (ad.isSuccess()) {
                        this.result.adData = ad.getAdData();
                        this.listener.onResult(this.result);
                        this.listener.onSelected(adId);
                     } else {
                        this.result.resolvedId = -1;
                        this.listener.onResult(this.result);
                        this.listener.onError(this.errorCode, this.fallbackText);
                     }
                     break;
                  }
               }
            }

         }
      }
   }

   private AdSelection createResult(String hbToken, String posId) {
      AdSelection result = new AdSelection();
      result.token = hbToken;
      result.positionId = posId;
      return result;
   }

   // Marks every expected source as failed until it reports back.
   private void fillMessages(HashMap<Integer, T> adMap) {
      if (adMap != null) {
         for (Map.Entry<Integer, T> entry : adMap.entrySet()) {
            // Each entry combines the source id, the failure status and the default message.
            this.messages.put(entry.getKey(), entry.getKey() + StringDecoder2.decryptString(new byte[]{}, 218) + BaseParser.Status.FAILURE + StringDecoder2.decryptString(new byte[]{}, 160) + this.fallbackText);
         }
      }

   }

   // Weighted random pick among the successful results with the lowest count.
   private int pickWeightedId(List<SourceResult> adList) {
      if (adList != null && adList.size() > 0) {
         int minCount = Integer.MAX_VALUE;
         List<AdStateInfo> stateInfoList = new ArrayList<>();
         for (SourceResult ad : adList) {
            AdStateInfo stateInfo = this.adInfos.get(ad.getSourceId());
            // Failed results and ids missing from adInfos are left out of both the minimum and the
            // draw.
            if (ad.isSuccess() && stateInfo != null) {
               stateInfoList.add(stateInfo);
               int adCount = stateInfo.count;
               if (minCount > adCount) {
                  minCount = adCount;
               }
            }
         }

         if (stateInfoList.size() > 0) {
            float totalWeight = 0.0F;
            List<AdStateInfo> stateList = new ArrayList<>();
            for (AdStateInfo info : stateInfoList) {
               if (info.count == minCount) {
                  totalWeight += info.scale;
                  stateList.add(info);
               }
            }

            if (stateList.size() == 1) {
               return stateList.get(0).id;
            }

            // Works the same way as in selectAdId: scales are multiplied by 100, truncated and
            // accumulated until they reach the draw.
            int randWeight = new Random().nextInt(Math.max(1, (int) (totalWeight * 100.0F)));
            int accumWeight = 0;
            for (AdStateInfo info : stateList) {
               accumWeight = (int) (accumWeight + info.scale * 100.0F);
               if (randWeight <= accumWeight) {
                  return info.id;
               }
            }
            // Reached when truncating each scaled weight leaves the accumulated sum below the
            // draw. For example, three scales of 0.339 give a draw of up to 100 but a sum of only
            // 99.
            return -1;
         }
      }

      return -1;
   }

   /**
    * A priority id wins, in list order, if that source succeeded. Otherwise the weighted pick
    * among successes is used. If that gives -1, the first result received is used even if it
    * failed, and a failed pick sends safelyRun down the error path.
    */
   private int resolveSelectedId() {
      if (this.results.size() > 0) {
         int adId = -1;
         if (this.priorityIds != null && this.priorityIds.length > 0) {
            for (int priorityId : this.priorityIds) {
               for (SourceResult ad : this.results) {
                  if (ad.isSuccess() && ad.getSourceId().intValue() == priorityId) {
                     adId = ad.getSourceId();
                     break;
                  }
               }

               if (adId != -1) {
                  break;
               }
            }
         }

         if (adId != -1) {
            this.result.resolvedId = adId;
         } else {
            this.result.resolvedId = this.pickWeightedId(this.results);
            if (this.result.resolvedId == -1) {
               this.result.resolvedId = this.results.get(0).getSourceId();
            }
         }
      }

      return this.result.resolvedId;
   }

   @Override
   public void onSourceResult(SourceResult ad) {
      if (this.running) {
         // Only the primary source sets the priority order, extra info, report data and token. An
         // empty extra info or token does not overwrite the existing value, but report data is
         // always replaced.
         if (ad.getSourceId().intValue() == BaseParser.AdConfig.PRIMARY_ID.intValue()) {
            this.priorityIds = ad.getPriorityIds();
            if (!TextUtils.isEmpty(ad.getExtraInfo())) {
               this.result.extraInfo = ad.getExtraInfo();
            }

            this.result.reportData = ad.getReportData();
            if (!TextUtils.isEmpty(ad.getToken())) {
               this.result.token = ad.getToken();
            }
         }

         String message;
         if (ad.isSuccess()) {
            message = ad.getSourceId() + StringDecoder.decode(new byte[]{110}, 84) + BaseParser.Status.SUCCESS + StringDecoder2.decryptString(new byte[]{}, 188);
         } else {
            // Each failure overwrites the text and code later given to onError, so the last
            // failing source wins.
            this.fallbackText = ad.getMessage();
            this.errorCode = ad.getCode();
            message = ad.getSourceId() + StringDecoder.decode(new byte[]{125}, 71) + BaseParser.Status.FAILURE + StringDecoder2.decryptString(new byte[]{}, 203) + ad.getMessage();
         }

         // Codes build up in arrival order, one per result, in success and failure alike.
         if (TextUtils.isEmpty(this.result.codes)) {
            this.result.codes = String.valueOf(ad.getCode());
         } else {
            AdSelection selection = this.result;
            selection.codes = selection.codes + StringDecoder.decode(new byte[]{93}, 103) + ad.getCode();
         }

         this.messages.put(ad.getSourceId(), message);
         this.results.add(ad);
         // decrementAndGet makes the zero check atomic, so exactly one report sees zero. Removing
         // the posted callback first stops the handler from starting selection again.
         int currentCount = this.pendingCount.decrementAndGet();
         if (currentCount == 0) {
            MainThreadHandler.getInstance().getHandler().removeCallbacks(this);
            this.run();
         }

      }
   }

   public void setListener(SelectListener listener) {
      this.listener = listener;
   }

   /**
    * In safelyRun, onResult is called before onSelected or onError on every path that notifies the
    * listener.
    */
   public interface SelectListener {
      void onSelected(Integer sourceId);

      void onError(int code, String message);

      void onResult(AdSelection result);
   }
}
