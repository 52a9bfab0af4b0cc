/*
 * Reads system files to get the CPU's core count and a formatted frequency. getCpuFrequency loops
 * over getCpuCoreCount cores and keeps the highest per-core value divided by a million. If no core
 * gives a value, it divides a keyed value, found by findIntAfterKey and parseIntAt, by a thousand.
 * The first result is cached.
 */
package app.system.core.base;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;
import app.common.io.util.IoUtils;
import support.text.common.base.StringDecoder;

public class CpuInfo {

	/**
	 * Set on the first call, including an empty result, so the files are never read again.
	 */
	public static String cachedValue;

	public static final int getCpuCoreCount() {
		try {
			File dir = new File(StringDecoder.decode(""));
			File[] files = dir.listFiles(new CpuDirFilter());
			// A missing directory makes listFiles return null, and the catch then uses the
			// runtime's processor count.
			return files.length;
		} catch (Exception e) {
			return Runtime.getRuntime().availableProcessors();
		}
	}

	public static class CpuDirFilter implements FileFilter {
		
		@Override
		public boolean accept(File path) {
			if (Pattern.matches(StringDecoder.decode(""), path.getName())) return true;
			return false;
		}

	}

	// Looks for a line starting with the key and returns the first number that follows it on that line.
	public static int findIntAfterKey(String key, FileInputStream fis) throws IOException {
		byte[] buffer = new byte[1024];
		// Only one read of at most 1024 bytes is searched. An empty stream makes len -1, so the
		// method returns -1.
		int len = fis.read(buffer);
		for (int i = 0; i < len; i++) {
			if (buffer[i] == (byte) 0x0a || i == 0) {
				if (buffer[i] == (byte) 0x0a) i++;
				int lineStart = i;
				for (int j = i; j < len; j++) {
					int d = j - lineStart;
					if (buffer[j] != key.charAt(d)) break;
					// Once the whole key matches at a line start, parsing starts from the key's
					// last byte. For example, key "k" on the line "k: 2400" gives 2400.
					if (d == key.length() - 1) return parseIntAt(buffer, j);
				}
			}
		}
		return -1;
	}

	public static int parseIntAt(byte[] buffer, int i) {
		while (i < buffer.length && buffer[i] != (byte) 0x0a) {
			if (Character.isDigit(buffer[i])) {
				int end = i + 1;
				while (end < buffer.length && Character.isDigit(buffer[end]))
					end++;
				// Parses the first run of digits before the newline. If there is none, the result
				// is -1.
				return Integer.parseInt(new String(buffer, 0, i, end - i));
			} else {
				i++;
			}
		}
		return -1;
	}

	// Highest per-core frequency, falling back to a keyed value when no core reports one; empty when unknown.
	public static String getCpuFrequency() {
		if (cachedValue == null) {
			FileInputStream fis = null;
			
			float freq = -1;
			int cpuCount = getCpuCoreCount();
			for (int i = 0; i < cpuCount; i++) {
				File file = new File(StringDecoder.decode("") + i + StringDecoder.decode(""));
				if (!file.exists()) continue;
				byte[] buffer = new byte[128];
				try {
					fis = new FileInputStream(file);
					fis.read(buffer);
					int j = 0;
					while (buffer[j] >= '0' && buffer[j] <= '9' && j < 0x80) {
						j++;
					}
					float coreFreq = Float.parseFloat(new String(buffer, 0, j));
					// Example: "1800000" gives 1.8, and the largest core wins. A file with no
					// leading digits throws in parseFloat and is skipped.
					if (coreFreq / 1000000 > freq) freq = coreFreq / 1000000;
				} catch (Exception e) {
								
				} finally {
					IoUtils.closeQuietly(fis);
				}
			}
			
			if (freq != -1) {
				NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
				format.setMaximumFractionDigits(2);
				
				cachedValue = freq < 0 ? "" : format.format(freq);
				return cachedValue;
			}
			
			try {
				fis = new FileInputStream(StringDecoder.decode(""));
				int optimal = CpuInfo.findIntAfterKey(StringDecoder.decode(""), fis);
				// Example: 2400 gives 2.4. A missing key gives -1, which becomes -0.001, and the
				// sign check then makes the result empty.
				freq = (float) optimal / 1000F;
			} catch (Exception e) {
			
			} finally {
				IoUtils.closeQuietly(fis);
			}
			
			NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
			format.setMaximumFractionDigits(2);

			// The US format uses a dot for decimals, keeps at most two of them and adds grouping
			// commas, so 1234.5 prints as 1,234.5.
			cachedValue = freq < 0 ? "" : format.format(freq);
		}
		return cachedValue;
	}
}
