/*
 * Symmetric DES encryption helpers keyed by the one static password string. encrypt and decrypt
 * each rebuild a SecretKey from the password's bytes and run a one-shot Cipher over the whole
 * array. The two Base64 helpers chain those calls with the project's Base64 codec so ciphertext
 * can be passed around as text. A round trip only returns the input when both directions see the
 * same password, and main runs one such round trip on a one-character string.
 */
package com.jalnotro.helpservice.module_user.util;

import com.jalnotro.helpservice.util.walletUtils.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {
    /**
     * Key material for both directions. DESKeySpec reads only the first 8 bytes of its
     * default-charset encoding and rejects anything shorter with InvalidKeyException, which makes
     * encrypt return null and decrypt throw.
     */
    private static String password = "YOUR_DES_KEY_HERE";


    /**
     * Returns the ciphertext, or null if any step fails. Every Throwable, errors included, is
     * caught and only printed, so callers have to handle null.
     */
    public static byte[] encrypt(byte[] dataSource){
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom random = new SecureRandom();
            // 创建一个DESKeySpec对象
            DESKeySpec desKey = new DESKeySpec(password.getBytes());    // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secureKey = keyFactory.generateSecret(desKey);   // Cipher对象实际完成加密操作
            // The bare algorithm name leaves mode and padding to the provider default. decrypt
            // asks for the same name, which is what lets it reverse this output.
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, secureKey, random);
            // 现在，获取数据并加密 // 正式执行加密操作
            return cipher.doFinal(dataSource);
        }catch(Throwable e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Description 用指定的密码解密数据
     * @param src 指定需要解密的数据
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws NoSuchPaddingException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static byte[] decrypt(byte[] src) throws
            InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {
        // DES算法要求有一个可信任的随机数源
        SecureRandom random = new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey = new DESKeySpec(password.getBytes());
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("DES");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, random);
        // 真正开始解密操作
        return cipher.doFinal(src);
    }

    /**
     * Encrypts the default-charset bytes of pwd and returns the ciphertext as Base64 text, the
     * form base64decode accepts. A null pwd throws NullPointerException at getBytes.
     */
    public static String base64EncodeToString(String pwd){
        byte[] desEncrypttedByte = DESUtil.encrypt(pwd.getBytes());// 加密后得到byte[]
        String desEncrypttedString = Base64.encode(desEncrypttedByte);// 将该byte[]用base64编码
        return desEncrypttedString;
    }
    /**
     * Reverses base64EncodeToString: it decodes the text and then decrypts the bytes. It returns
     * the plain bytes rather than a String, so the caller must decode them with the same charset.
     * Any exception from decoding or decryption is printed and turned into null.
     */
    public static byte[] base64decode(String base64Str){
        try {
            byte[] data = decrypt(Base64.decode(base64Str));
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Manual round-trip check. The one-byte input fits in a single DES block, so the printed
     * ciphertext length should be 8, and the decrypted text printed last should read "8" again.
     */
    public static void main(String[] args) {
        //这里为javaDES加密和解密测试代码及注释
        String str = "8";
        byte[] result = DESUtil.encrypt(str.getBytes());
        String base64Str = Base64.encode(result);
        System.out.println("加密后："+base64Str);
        System.out.println(result.length);//此处输出可以看到加密后的二进制数据长度依然是8的倍数
        try {
            byte[] decryResult = DESUtil.decrypt(Base64.decode(base64Str));
            System.out.println("解密后："+new String(decryResult));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
