/*
 * Caches downloaded resources on the device under keys made by hashing each URL to lowercase hex.
 * init opens three disk LRU caches and one plain file directory inside the app cache directory,
 * and keeps each in its own field. Each read and write method hashes the URL with hashKey and
 * looks it up in the matching store. Readers decode bitmaps, image bounds or raw bytes from value
 * index 0 of a snapshot, then close the stream and the snapshot in finally blocks. Writers copy an
 * InputStream into an editor through writeStream, or unzip it into the file directory. init must
 * run first: until then most methods return null, false, -1 or 1, and putFiles, getFilePath,
 * getBytes and getFile read their fields without checking for null.
 */
package com.vivo.mobilead.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;

import com.vivo.mobilead.unified.base.callback.IBack;
import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.ResourceLoadTask;
import com.vivo.mobilead.util.TaskDispatcher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class ResourceCache {
	private static final String TAG = StringDecoder.decryptString(new byte[]{}, 22);
	/**
	 * Main cache, opened with a 20 MiB limit; every URL-based reader in this class uses it.
	 */
	private DiskLruCache diskCache;
	/**
	 * Opened with a 10 MiB limit; written by putFileStream and checked by existsInBitmapCache and
	 * getBitmapPath.
	 */
	private DiskLruCache bitmapCache;
	/**
	 * Opened with a 10 MiB limit; written by putStream and checked by existsInStreamCache and
	 * getStreamPath.
	 */
	private DiskLruCache streamCache;
	/**
	 * Directory that holds the unzipped output of putFiles; each entry is named by the hashed key.
	 */
	private File cacheDir;
	/**
	 * Maps a hashed key to the absolute path of its file in cacheDir, holding at most 50 entries
	 * because the default entry size is 1.
	 */
	private LruCache<String, String> memoryIndex;

	/**
	 * Holder idiom: INSTANCE is created when this nested class is first initialized, and JVM class
	 * initialization creates it only once, even across threads.
	 */
	public static class InstanceHolder {
		private static final ResourceCache INSTANCE = new ResourceCache();

		public static ResourceCache getInstance() {
			return InstanceHolder.INSTANCE;
		}

	}

	public static ResourceCache getInstance() {
		return InstanceHolder.getInstance();
	}

	private ResourceCache() {

	}

	/**
	 * Sizes are byte limits of 20, 10 and 10 MiB (20 * 1048576 = 20971520 bytes), except type 4,
	 * where 50 is an entry count for memoryIndex.
	 */
	public void init(Context context) {
		String diskPath = StringDecoder2.decryptString(new byte[]{}, 18);
		openCache(1, context, diskPath, 1, 1, 20 * 1048576);

		String bitmapPath = StringDecoder.decryptString(new byte[]{}, 108);
		openCache(2, context, bitmapPath, 1, 1, 10 * 1048576);

		String streamPath = StringDecoder.decryptString(new byte[]{}, 15);
		openCache(3, context, streamPath, 1, 1, 10 * 1048576);

		String filesPath = StringDecoder.decryptString(new byte[]{}, 229);
		openCache(4, context, filesPath, 1, 1, 50);

	}

	private void openCache(int type, Context context, String cacheName, int appVersion, int valueCount, long maxSize) {
		// The name is appended straight to the cache path with no separator, so cacheName must
		// carry its own leading separator.
		String newPath = context.getCacheDir().getAbsolutePath() + cacheName;
		File cacheDir = new File(newPath);

		// mkdir creates only the last path component; if that fails, the second exists check skips
		// opening and the field stays null.
		if(!cacheDir.exists()) {
			cacheDir.mkdir();
		}

		if(cacheDir.exists()) {
			try {
				// type picks which field is set; any other value opens nothing.
				if(type == 1) {
					diskCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSize);
				} else if(type == 2) {
					bitmapCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSize);
				} else if(type == 3) {
					streamCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSize);
				} else if(type == 4) {
					this.cacheDir = cacheDir;
					// LruCache calls entryRemoved on eviction, replacement and removal, but only a
					// capacity eviction deletes the old file; a put over an existing key keeps the
					// old file on disk.
					memoryIndex = new LruCache<String, String>((int) maxSize) {
						@Override
						public void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
							LogUtil.logWarning(getTag(), key + StringDecoder.decryptString(new byte[]{}, 4) + oldValue + StringDecoder2.decryptString(new byte[]{}, 179) + newValue);
							if(evicted) {
								FileUtils2.deleteAsync(oldValue);
							}
						}
					};
					// Rebuilds the index from files already on disk, using each file name as the
					// key. If more than 50 files exist, the earliest listed are evicted, and their
					// files are deleted.
					for(File f : cacheDir.listFiles()) {
						memoryIndex.put(f.getName(), f.getAbsolutePath());
					}
				}
			} catch (IOException e) {
				// Open failures are only logged, so the matching field keeps its previous value,
				// null on first init.
				LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 194) + e.getMessage());
			} catch (Exception e) {
				LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 40) + e.getMessage());
			}
		}
	}

	public static String getTag() {
		return TAG;
	}

	public void requestAsync(String url, int index, IBack back) {
		// && binds tighter than ||, so the task is posted when the URL is non-empty and the disk
		// cache is open, or whenever back is null; only the other cases call back with a null
		// result on the caller's thread.
		if(!TextUtils.isEmpty(url) && diskCache != null || back == null) {
			TaskDispatcher.postOnHandlerThread(new ResourceLoadTask(url, index, back), 0);
			return;
		}
		back.onBack(url, null);
	}

	public void fetchAsync(String url, int index, IBack back) {
		// Reports the failure to the callback, yet still posts the task
		if((TextUtils.isEmpty(url) || diskCache == null) && back != null) {
			back.onBack(url, null);
		}
		TaskDispatcher.postOnHandlerThread(new ResourceLoadTask(url, index, back), 0);
	}

	/**
	 * Returns null for an empty URL, an unopened cache or a missing entry, and also when
	 * BitmapFactory cannot decode the data.
	 */
	public Bitmap getBitmap(String url) {
		if(TextUtils.isEmpty(url)) {
			return null;
		}

		if(diskCache == null) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 27));
			return null;
		}

		Bitmap bitmap = null;
		DiskLruCache.Snapshot snapshot = null;
		InputStream in = null;

		try {
			String key = hashKey(url);
			snapshot = diskCache.get(key);
			if (snapshot != null) {
				in = snapshot.getInputStream(0);
				bitmap = BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 207) + e.getMessage());
		} finally {
			// The stream is closed before the snapshot that produced it, and each close is wrapped
			// in its own try block so that a failure in one still lets the other run.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 231) + e.getMessage());
				}
			}
			if (snapshot != null) {
				try {
					snapshot.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 46) + e.getMessage());
				}
			}
		}

		return bitmap;
	}

	/**
	 * Any failure, including an absent entry or an unopened cache, ends in the catch and leaves
	 * the result null.
	 */
	public byte[] getBytes(String url) {
		byte[] bytes = null;
		DiskLruCache.Snapshot snapshot = null;
		InputStream in = null;
		ByteArrayOutputStream out = null;

		try {
			String key = hashKey(url);
			snapshot = diskCache.get(key);
			in = snapshot.getInputStream(0);
			if (in != null) {
				out = new ByteArrayOutputStream();
				final int length = (int) snapshot.getLength(0);
				// At least one byte, so a zero-length entry still gets a buffer: read with a
				// length of 0 would return 0 rather than -1, and the loop would never end.
				byte[] buffer = new byte[Math.max(length, 1)];
				in.mark(length);
				int num = 0;
				while ((num = in.read(buffer, 0, buffer.length)) != -1) {
					out.write(buffer, 0, num);
				}
				out.flush();
				bytes = out.toByteArray();
			}
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 79) + e.getMessage());
		} finally {
			DiskLruCache.closeQuietly(snapshot);
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 46) + e.getMessage());
				}
			}
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 242) + e.getMessage());
				}
			}
		}

		return bytes;
	}

	/**
	 * With sampleSize 4 the decoder keeps every fourth pixel on each axis, so a 1000x800 image
	 * becomes 250x200; values of 1 or less decode at full size.
	 */
	public Bitmap decodeBitmap(String url, int sampleSize) {
		if(TextUtils.isEmpty(url)) {
			return null;
		}
		if(diskCache == null) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 94));
			return null;
		}
		Bitmap bitmap = null;
		DiskLruCache.Snapshot snapshot = null;
		InputStream in = null;

		try {
			String key = hashKey(url);
			snapshot = diskCache.get(key);
			if (snapshot != null) {
				if (sampleSize > 1) {
					in = snapshot.getInputStream(0);
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inJustDecodeBounds = false;
					opts.inSampleSize = sampleSize;
					bitmap = BitmapFactory.decodeStream(in, null, opts);
				} else {
					in = snapshot.getInputStream(0);
					bitmap = BitmapFactory.decodeStream(in);
				}
			}
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 88) + e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 17) + e.getMessage());
				}
			}
			if (snapshot != null) {
				try {
					snapshot.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 38) + e.getMessage());
				}
			}
		}
		return bitmap;
	}

	/**
	 * Decodes only the header, so no pixel memory is allocated. If the data is not an image,
	 * BitmapFactory leaves outWidth and outHeight at -1, and the result is {-1, -1} rather than
	 * null.
	 */
	public int[] getImageSize(String url) {
		if(TextUtils.isEmpty(url)) {
			return null;
		}
		if(diskCache == null) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 99));
			return null;
		}

		DiskLruCache.Snapshot snapshot = null;
		InputStream in = null;

		int[] size = null;
		try {
			String key = hashKey(url);
			snapshot = diskCache.get(key);
			if (snapshot != null) {
				in = snapshot.getInputStream(0);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, opts);
				size = new int[] { opts.outWidth, opts.outHeight };
			}
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 177) + e.getMessage());
			size = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 120) + e.getMessage());
				}
			}
			if (snapshot != null) {
				try {
					snapshot.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 221) + e.getMessage());
				}
			}
		}
		return size;
	}

	public boolean existsInDiskCache(String key) {
		return isCached(diskCache, key);
	}

	public boolean existsInBitmapCache(String key) {
		return isCached(bitmapCache, key);
	}

	public boolean existsInStreamCache(String key) {
		return isCached(streamCache, key);
	}

	/**
	 * True only when a snapshot exists for the hashed key. The finally block closes that snapshot
	 * even after return true, because it runs once the return value is computed.
	 */
	public boolean isCached(DiskLruCache cache, String key) {
		if(TextUtils.isEmpty(key)) {
			return false;
		}
		if(cache == null) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 133));
			return false;
		}

		DiskLruCache.Snapshot snapshot = null;

		try {
			String cacheKey = hashKey(key);
			if (!TextUtils.isEmpty(cacheKey)) {
				snapshot = cache.get(cacheKey);
				if (snapshot != null) {
					return true;
				}
			}
		} catch (IOException e) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 8) + e.getMessage());
			return false;
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 117) + e.getMessage());
		} finally {
			if (snapshot != null) {
				try {
					snapshot.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 126) + e.getMessage());
				}
			}
		}

		return false;
	}

	/**
	 * If the index already lists the key, this returns true without reading the stream. Otherwise
	 * it unzips into cacheDir/key and records the path only when unzip reports success. Every
	 * exception is swallowed and gives false, and the caller keeps ownership of the stream.
	 */
	public boolean putFiles(String url, InputStream inputStream) {
		try {
			String key = hashKey(url);
			if (!TextUtils.isEmpty(memoryIndex.get(key))) {
				return true;
			}
			String cacheFit = cacheDir.getAbsolutePath().concat(File.separator).concat(key);
			if (FileUtils2.unzip(cacheFit, inputStream)) {
				memoryIndex.put(key, cacheFit);
				return true;
			}
		} catch(Exception e) {
		}
		return false;
	}

	public boolean putStream(String url, InputStream inputStream) {
		return writeStream(streamCache, url, inputStream);
	}

	public boolean putFileStream(String url, InputStream inputStream) {
		return writeStream(bitmapCache, url, inputStream);
	}

	public boolean putDisk(String url, InputStream inputStream) {
		return writeStream(diskCache, url, inputStream);
	}

	/**
	 * Checks the index first, then the disk. A file found on disk is added back to the index,
	 * which can evict another entry and delete its file. Returns an empty string, not null, on a
	 * miss.
	 */
	public String getFilePath(String url) {
		String key = hashKey(url);
		String filePath = memoryIndex.get(key);
		if (!TextUtils.isEmpty(filePath)) {
			return filePath;
		}
		String cacheFit = cacheDir.getAbsolutePath().concat(File.separator).concat(key);
		File file = new File(cacheFit);
		if (file.exists()) {
			filePath = file.getAbsolutePath();
			memoryIndex.put(key, filePath);
			return filePath;
		}
		return "";
	}

	public File getFile(String url) {
		try {
			String key = hashKey(url);
			// The File comes straight from the cache for the hashed key; any exception, such as an
			// unopened cache, is logged and gives null.
			return diskCache.getFile(key, 0);
		} catch(Exception e) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 244) + e.getMessage());
		} finally {
			DiskLruCache.closeQuietly((DiskLruCache.Snapshot) null);
		}
		return null;
	}

	/**
	 * Reports the entry's size as the stream's available() count. Returns -1 for an empty URL, an
	 * unopened cache, a missing entry or any error.
	 */
	public int getCacheSize(String url) {
		if(TextUtils.isEmpty(url)) {
			return -1;
		}
		DiskLruCache.Snapshot snapshot = null;
		InputStream cacheStream = null;
		try {
			if(diskCache != null) {
				snapshot = diskCache.get(hashKey(url));
				if(snapshot != null) {
					cacheStream = snapshot.getInputStream(0);
					if(cacheStream != null) {
						return cacheStream.available();
					}
				}
			}
		} catch(Exception e) {
			LogUtil.logError(TAG, StringDecoder.decryptString(new byte[]{}, 135) + e.getMessage());
		} finally {
			try {
				IoUtils.closeQuietly(cacheStream, snapshot);
			} catch(Exception e) {
				LogUtil.logError(TAG, StringDecoder2.decryptString(new byte[]{}, 250) + e.getMessage());
			}
		}
		return -1;
	}

	/**
	 * Only the header is decoded; the result is the smaller whole-number ratio of image size to
	 * requested size. Example: 1000x800 with 300x300 requested gives floor(3.33)=3 and
	 * floor(2.67)=2, so 2.
	 */
	public int calculateSampleSize(String url, float reqWidth, float reqHeight) {
		if (TextUtils.isEmpty(url) || (reqWidth == 0 && reqHeight == 0)) {
			return 1;
		}
		if (diskCache == null) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 100));
			return 1;
		}

		DiskLruCache.Snapshot snapshot = null;
		InputStream in = null;
		int inSampleSize = 1;
		try {
			String key = hashKey(url);
			snapshot = diskCache.get(key);
			if (snapshot != null) {
				in = snapshot.getInputStream(0);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(in, null, opts);
				// Dividing by a float 0 gives Infinity and does not throw; the cast turns it into
				// Integer.MAX_VALUE, which the checks below replace.
				int widthRatio = (int) Math.floor(opts.outWidth / reqWidth);
				int heightRatio = (int) Math.floor(opts.outHeight / reqHeight);

				if (reqWidth == 0) {
					widthRatio = 1;
				}

				if (reqHeight == 0) {
					heightRatio = 1;
				}

				// Because a zero side is set to 1 and min takes the smaller ratio, a zero on
				// either axis always leaves the result at 1. Undecodable data gives -1 sizes,
				// which also leaves it at 1.
				int min = Math.min(widthRatio, heightRatio);
				if (min > 1) {
					inSampleSize = min;
				}
			}
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 4) + e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 161) + e.getMessage());
				}
			}
			if (snapshot != null) {
				try {
					snapshot.close();
				} catch (Exception e) {
					LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 59) + e.getMessage());
				}
			}
		}
		return inSampleSize;
	}

	/**
	 * Returns null, not an empty list, for null or empty input. Otherwise it keeps input order and
	 * duplicates, and it includes empty URLs, which existsInDiskCache reports as uncached.
	 */
	public ArrayList<String> filterUncached(ArrayList<String> urlList) {
		if(urlList == null || urlList.isEmpty()) {
			return null;
		}
		ArrayList<String> uncacheUrls = new ArrayList<String>();
		for(String url : urlList) {
			if(!existsInDiskCache(url)) {
				uncacheUrls.add(url);
			}
		}
		return uncacheUrls;
	}

	/**
	 * The key is hashed here, so callers pass the raw URL. When edit returns null nothing is
	 * copied, but the cache is still flushed and false is returned.
	 */
	public boolean writeStream(DiskLruCache cache, String key, InputStream inputStream) {
		if(cache == null) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 178));
			return false;
		}
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		DiskLruCache.Editor edit = null;
		boolean copyResult = false;
		try {
			key = hashKey(key);
			edit = cache.edit(key);
			if(edit != null) {
				out = new BufferedOutputStream(edit.newOutputStream(0), 8192);
				in = new BufferedInputStream(inputStream, 8192);
				int b;
				// Bytes move one at a time through 8 KiB buffers on both sides, so most read and
				// write calls touch only memory.
				while ((b = in.read()) != -1) {
					out.write(b);
				}
				out.flush();
				// copyResult becomes true only after commit returns; an IOException from the copy
				// or the commit aborts the edit instead.
				edit.commit();
				copyResult = true;
			}
			cache.flush();
		} catch (IOException e) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 247) + e.getMessage());
			if(edit != null) {
				try {
					edit.abort();
				} catch (Exception ex) {
					LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 254) + e.getMessage());
				}
			}
		} catch (Exception e) {
			LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 17) + e.getMessage());
		} finally {
			try {
				IoUtils.closeQuietly(out);
				IoUtils.closeQuietly(in);
			} catch (Exception e) {
				LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 112) + e.getMessage());
			}
		}
		return copyResult;
	}

	/**
	 * The path is built only when existsInBitmapCache finds the entry: the cache directory, two
	 * decoded segments, the hashed key and a decoded suffix; otherwise an empty string is
	 * returned.
	 */
	public String getBitmapPath(Context context, String url) {
		if (existsInBitmapCache(url)) {
			try {
				return context.getCacheDir().getAbsolutePath() + StringDecoder2.decryptString(new byte[]{}, 37) + StringDecoder2.decryptString(new byte[]{}, 216) + hashKey(url) + StringDecoder2.decryptString(new byte[]{}, 25);
			} catch (Exception e) {
				LogUtil.logWarning(TAG, StringDecoder2.decryptString(new byte[]{}, 192) + e.getMessage());
			}
		}

		return "";
	}

	/**
	 * Builds the path the same way from the stream cache's segments, and only when the entry
	 * exists.
	 */
	public String getStreamPath(Context context, String url) {
		if (existsInStreamCache(url)) {
			try {
				return context.getCacheDir().getAbsolutePath() + StringDecoder2.decryptString(new byte[]{}, 200) + StringDecoder.decryptString(new byte[]{}, 139) + hashKey(url) + StringDecoder.decryptString(new byte[]{}, 204);
			} catch (Exception e) {
				LogUtil.logWarning(TAG, StringDecoder.decryptString(new byte[]{}, 212) + e.getMessage());
			}
		}
		return "";
	}

	/**
	 * The digest algorithm name is decoded at runtime. If getting the digest fails, the key falls
	 * back to the decimal String.hashCode of the URL, which can be negative, so keys from the two
	 * paths never match.
	 */
	public String hashKey(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		String cacheKey;
		try {
			final MessageDigest mDigest = MessageDigest.getInstance(StringDecoder2.decryptString(new byte[]{}, 60));
			// getBytes() uses the platform default charset, so the same URL hashes the same way
			// only where that charset is the same.
			mDigest.update(url.getBytes());
			cacheKey = toHex(mDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(url.hashCode());
		} catch(Exception e) {
			cacheKey = String.valueOf(url.hashCode());
		}
		return cacheKey;
	}

	/**
	 * Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff". Single-digit values
	 * are padded, so 0x0a becomes "0a", and every byte yields exactly two lowercase characters.
	 */
	private String toHex(byte[] bytes) {
		if(bytes == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}

}
