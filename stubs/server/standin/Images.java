/*
 * Builds a 16x16 single-colour PNG, with the colour taken from the low 24 bits of path.hashCode().
 * The RGB rows use filter 0 and are deflated into IDAT, and each chunk ends with a CRC32 over its
 * type and data.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The stand-in server's images: a solid PNG whose colour comes from the image's name. */
final class Images {
   static byte[] png(String path) throws Exception {
      int rgb = path.hashCode() & 0xFFFFFF;
      int size = 16;
      ByteArrayOutputStream raw = new ByteArrayOutputStream();
      for (int y = 0; y < size; y++) {
         raw.write(0);
         for (int x = 0; x < size; x++) {
            raw.write(rgb >> 16);
            raw.write(rgb >> 8 & 0xFF);
            raw.write(rgb & 0xFF);
         }
      }
      Deflater deflater = new Deflater();
      deflater.setInput(raw.toByteArray());
      deflater.finish();
      byte[] buffer = new byte[4096];
      ByteArrayOutputStream zipped = new ByteArrayOutputStream();
      while (!deflater.finished()) {
         zipped.write(buffer, 0, deflater.deflate(buffer));
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      DataOutputStream png = new DataOutputStream(out);
      png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
      ByteArrayOutputStream header = new ByteArrayOutputStream();
      DataOutputStream h = new DataOutputStream(header);
      h.writeInt(size);
      h.writeInt(size);
      h.write(new byte[] {8, 2, 0, 0, 0});
      chunk(png, "IHDR", header.toByteArray());
      chunk(png, "IDAT", zipped.toByteArray());
      chunk(png, "IEND", new byte[0]);
      return out.toByteArray();
   }

   private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
      out.writeInt(data.length);
      out.writeBytes(type);
      out.write(data);
      CRC32 crc = new CRC32();
      crc.update(type.getBytes("US-ASCII"));
      crc.update(data);
      out.writeInt((int) crc.getValue());
   }
}
