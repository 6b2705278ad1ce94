package com.intellij.ide.eula;

import com.intellij.ide.async.ClientProject;
import com.intellij.ide.async.FormTelemetry;
import com.intellij.ide.session.EncodedResponse;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.remote.nodes.RemoteTimeService;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.crypto.CipherException;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EulaUpdater {

  public EulaUpdater(@NotNull String productCode, @NotNull String agreementId) {
    long seed = 43961844327027L;
    String[] guard = FlowGuard.token();
    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();
    this.productCode = productCode;
    this.agreementId = agreementId;
    this.buildDate = Long.parseLong(new SimpleDateFormat(decodeString(1440852510 + (char) -9720, 1440983580 - (char) -5292, (int) seed), Locale.US).format(appInfo.getMajorReleaseBuildDate().getTime()));
    this.eap = appInfo.isEAP();
    if (guard == null) {
      int counter = ClientProject.counter();
      counter++;
      ClientProject.setCounter(counter);
    }
  }

  @NotNull
  private Version getAcceptedVersion() {
    Version acceptedVersion = EndUserAgreement.getAcceptedVersion(agreementId);
    return acceptedVersion;
  }

  public void checkAndUpdate() {
    long seed = 75028622662673L;
    long projectKey = seed ^ 0x64b66ad65f6eL;
    long telemetryKey = seed ^ 0x3a7b388850beL;
    long serviceKey = seed ^ 0x19006be82664L;
    long contextKey = seed ^ 0x462cff9815a9L;
    long sourceKey = seed ^ 0x5a1b3cbbeeb9L;
    long dataKey = seed ^ 0x31caf23c68d4L;
    long encodingKey = seed ^ 0x5696e4bfaec3L;
    String[] guard = FlowGuard.token();
    Version acceptedVersion = getAcceptedVersion();
    if (guard != null) {
      if (acceptedVersion.isUnknown()) return;
      LOG.info(decodeString(161085030 - (char) -17375, 161085030 - (char) -22259, (int) seed) + agreementId + decodeString(161085030 - (char) -17376, 161085030 - (char) -25381, (int) seed));
    }
    // Methods are resolved by id and invoked reflectively; any failure is ignored
    try {
      String encoding = null;
      Object[] projectArgs = ArgPacker.pack(projectKey);
      Method projectMethod = ArgPacker.resolveMethod(-2487156674778740409L, seed);
      ClientProject project;
      try {
        project = (ClientProject) projectMethod.invoke(null, projectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] telemetryArgs = ArgPacker.pack(telemetryKey);
      Method telemetryMethod = ArgPacker.resolveMethod(-2473476556123339625L, seed);
      FormTelemetry telemetry;
      try {
        telemetry = (FormTelemetry) telemetryMethod.invoke(project, telemetryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] serviceArgs = ArgPacker.pack(serviceKey);
      Method serviceMethod = ArgPacker.resolveMethod(-2481222625922813816L, seed);
      RemoteTimeService service;
      try {
        service = (RemoteTimeService) serviceMethod.invoke(telemetry, serviceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = ArgPacker.pack(contextKey);
      Method contextMethod = ArgPacker.resolveMethod(-2445006753348949565L, seed);
      Object context;
      try {
        context = contextMethod.invoke(null, contextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ArgPacker.pack(sourceKey);
      Method sourceMethod = ArgPacker.resolveMethod(-2495788434006906058L, seed);
      Object source;
      try {
        source = sourceMethod.invoke(context, sourceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] dataArgs = ArgPacker.emptyArgs();
      Method dataMethod = ArgPacker.resolveMethod(-2495667904834837352L, seed);
      String data;
      try {
        data = (String) dataMethod.invoke(source, dataArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (guard == null || service instanceof EncodedResponse) {
        EncodedResponse encoded = (EncodedResponse) service;
        String value = data;
        if (guard != null) {
          if (data == null) {
            Object[] encodedDataArgs = ArgPacker.pack(dataKey);
            Method encodedDataMethod = ArgPacker.resolveMethod(-2454760246042558595L, seed);
            try {
              data = (String) encodedDataMethod.invoke(encoded, encodedDataArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] encodingArgs = ArgPacker.pack(encodingKey);
          Method encodingMethod = ArgPacker.resolveMethod(-2477644179964348978L, seed);
          try {
            value = (String) encodingMethod.invoke(encoded, encodingArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        encoding = value;
      }
      try {
        applyAgreement(acceptedVersion, encoding, data);
      }
      catch (Throwable ignored) {
      }
    }
    catch (Throwable ignored) {
    }
  }

  private void applyAgreement(@NotNull Version acceptedVersion, @Nullable String encoding, @Nullable String data) throws IOException, CipherException {
    try {
      long seed = 32340320284402L;
      long callKey = seed ^ 0x2dff3f7a3b0bL;
      String[] guard = FlowGuard.token();

      String action = null;
      try {
        try {
          Object[] args = ArgPacker.pack(
              productCode,
              agreementId,
              acceptedVersion.toString(),
              encoding,
              callKey,
              data, null, buildDate, eap
              );
          Method method = ArgPacker.resolveMethod(8005311813471365008L, seed);
          ObtainAgreementResponse response;
          try {
            response = (ObtainAgreementResponse) method.invoke(null, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (guard != null) {
            Method codeMethod = ArgPacker.resolveMethod(7855060132800040029L, seed);
            ResponseCode code;
            try {
              code = (ResponseCode) codeMethod.invoke(response, ArgPacker.emptyArgs());
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (code == ResponseCode.OK) {
              Object[] contentArgs = ArgPacker.emptyArgs();
              Method contentMethod = ArgPacker.resolveMethod(7855224968586744433L, seed);
              String content;
              try {
                content = (String) contentMethod.invoke(response, contentArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (content != null && !content.isEmpty()) {
                LOG.info(decodeString(783405390 + (char) -18602, 783405390 + (char) -12745, (int) seed) + agreementId + decodeString(783405390 + (char) -18603, 783405390 + (char) -10608, (int) seed));
                EndUserAgreement.updateContent(agreementId, content);
              }
              else {
                LOG.info(decodeString(783405390 + (char) -18604, -783405390 + -(char) -6374, (int) seed) + agreementId + decodeString(783405390 + (char) -18605, -783405390 + -(char) -11038, (int) seed));
              }
              return;
            }
          }
          Object[] messageArgs = ArgPacker.emptyArgs();
          Method messageMethod = ArgPacker.resolveMethod(7855145075526099264L, seed);
          try {
            action = (String) messageMethod.invoke(response, messageArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (IOException | CipherException e) {
          action = e.getMessage();
          throw e;
        }
      }
      catch (Throwable e) {
        if (null != action)
          LOG.info(decodeString(783405390 + (char) -18592, 783405390 + (char) -13391, (int) seed) + agreementId + decodeString(783405390 + (char) -18593, 783405390 + (char) -12712, (int) seed) + action);
        throw e;
      }
      if (null != action)
        LOG.info(decodeString(783405390 + (char) -18606, -783536460 - -(char) -5337, (int) seed) + agreementId + decodeString(783405390 + (char) -18591, -783405390 + -(char) -8556, (int) seed) + action);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Lazily decodes and caches an entry of the string table
  private static String decodeString(final int mask0, final int mask1, int mask2) {
    final int key = (mask0 ^ mask2 ^ 0xffffe655) & 0xFFFF;
    if (EulaUpdater.decodedStrings[key] == null) {
      final char[] chars = EulaUpdater.encodedStrings[key].toCharArray();
      int l1;
      switch ((int)chars[0] & 0xFF) {
      case 0:
        l1 = 240;
        break;
      case 1:
        l1 = 254;
        break;
      case 2:
        l1 = 13;
        break;
      case 3:
        l1 = 114;
        break;
      case 4:
        l1 = 15;
        break;
      case 5:
        l1 = 86;
        break;
      case 6:
        l1 = 158;
        break;
      case 7:
        l1 = 98;
        break;
      case 8:
        l1 = 44;
        break;
      case 9:
        l1 = 49;
        break;
      case 10:
        l1 = 23;
        break;
      case 11:
        l1 = 160;
        break;
      case 12:
        l1 = 157;
        break;
      case 13:
        l1 = 162;
        break;
      case 14:
        l1 = 152;
        break;
      case 15:
        l1 = 42;
        break;
      case 16:
        l1 = 70;
        break;
      case 17:
        l1 = 219;
        break;
      case 18:
        l1 = 41;
        break;
      case 19:
        l1 = 10;
        break;
      case 20:
        l1 = 212;
        break;
      case 21:
        l1 = 176;
        break;
      case 22:
        l1 = 214;
        break;
      case 23:
        l1 = 173;
        break;
      case 24:
        l1 = 87;
        break;
      case 25:
        l1 = 53;
        break;
      case 26:
        l1 = 194;
        break;
      case 27:
        l1 = 106;
        break;
      case 28:
        l1 = 73;
        break;
      case 29:
        l1 = 149;
        break;
      case 30:
        l1 = 120;
        break;
      case 31:
        l1 = 184;
        break;
      case 32:
        l1 = 182;
        break;
      case 33:
        l1 = 84;
        break;
      case 34:
        l1 = 146;
        break;
      case 35:
        l1 = 123;
        break;
      case 36:
        l1 = 97;
        break;
      case 37:
        l1 = 115;
        break;
      case 38:
        l1 = 238;
        break;
      case 39:
        l1 = 81;
        break;
      case 40:
        l1 = 217;
        break;
      case 41:
        l1 = 244;
        break;
      case 42:
        l1 = 1;
        break;
      case 43:
        l1 = 168;
        break;
      case 44:
        l1 = 153;
        break;
      case 45:
        l1 = 26;
        break;
      case 46:
        l1 = 228;
        break;
      case 47:
        l1 = 122;
        break;
      case 48:
        l1 = 161;
        break;
      case 49:
        l1 = 11;
        break;
      case 50:
        l1 = 127;
        break;
      case 51:
        l1 = 154;
        break;
      case 52:
        l1 = 101;
        break;
      case 53:
        l1 = 230;
        break;
      case 54:
        l1 = 39;
        break;
      case 55:
        l1 = 205;
        break;
      case 56:
        l1 = 96;
        break;
      case 57:
        l1 = 17;
        break;
      case 58:
        l1 = 82;
        break;
      case 59:
        l1 = 118;
        break;
      case 60:
        l1 = 218;
        break;
      case 61:
        l1 = 60;
        break;
      case 62:
        l1 = 0;
        break;
      case 63:
        l1 = 166;
        break;
      case 64:
        l1 = 220;
        break;
      case 65:
        l1 = 144;
        break;
      case 66:
        l1 = 54;
        break;
      case 67:
        l1 = 16;
        break;
      case 68:
        l1 = 112;
        break;
      case 69:
        l1 = 103;
        break;
      case 70:
        l1 = 227;
        break;
      case 71:
        l1 = 117;
        break;
      case 72:
        l1 = 180;
        break;
      case 73:
        l1 = 116;
        break;
      case 74:
        l1 = 229;
        break;
      case 75:
        l1 = 35;
        break;
      case 76:
        l1 = 136;
        break;
      case 77:
        l1 = 57;
        break;
      case 78:
        l1 = 234;
        break;
      case 79:
        l1 = 72;
        break;
      case 80:
        l1 = 169;
        break;
      case 81:
        l1 = 75;
        break;
      case 82:
        l1 = 186;
        break;
      case 83:
        l1 = 29;
        break;
      case 84:
        l1 = 93;
        break;
      case 85:
        l1 = 66;
        break;
      case 86:
        l1 = 45;
        break;
      case 87:
        l1 = 249;
        break;
      case 88:
        l1 = 12;
        break;
      case 89:
        l1 = 79;
        break;
      case 90:
        l1 = 62;
        break;
      case 91:
        l1 = 40;
        break;
      case 92:
        l1 = 64;
        break;
      case 93:
        l1 = 245;
        break;
      case 94:
        l1 = 43;
        break;
      case 95:
        l1 = 251;
        break;
      case 96:
        l1 = 18;
        break;
      case 97:
        l1 = 236;
        break;
      case 98:
        l1 = 193;
        break;
      case 99:
        l1 = 48;
        break;
      case 100:
        l1 = 167;
        break;
      case 101:
        l1 = 30;
        break;
      case 102:
        l1 = 32;
        break;
      case 103:
        l1 = 80;
        break;
      case 104:
        l1 = 170;
        break;
      case 105:
        l1 = 126;
        break;
      case 106:
        l1 = 179;
        break;
      case 107:
        l1 = 255;
        break;
      case 108:
        l1 = 132;
        break;
      case 109:
        l1 = 237;
        break;
      case 110:
        l1 = 20;
        break;
      case 111:
        l1 = 159;
        break;
      case 112:
        l1 = 134;
        break;
      case 113:
        l1 = 241;
        break;
      case 114:
        l1 = 65;
        break;
      case 115:
        l1 = 129;
        break;
      case 116:
        l1 = 78;
        break;
      case 117:
        l1 = 203;
        break;
      case 118:
        l1 = 142;
        break;
      case 119:
        l1 = 192;
        break;
      case 120:
        l1 = 148;
        break;
      case 121:
        l1 = 68;
        break;
      case 122:
        l1 = 198;
        break;
      case 123:
        l1 = 202;
        break;
      case 124:
        l1 = 108;
        break;
      case 125:
        l1 = 183;
        break;
      case 126:
        l1 = 105;
        break;
      case 127:
        l1 = 211;
        break;
      case 128:
        l1 = 50;
        break;
      case 129:
        l1 = 215;
        break;
      case 130:
        l1 = 151;
        break;
      case 131:
        l1 = 222;
        break;
      case 132:
        l1 = 177;
        break;
      case 133:
        l1 = 71;
        break;
      case 134:
        l1 = 150;
        break;
      case 135:
        l1 = 56;
        break;
      case 136:
        l1 = 90;
        break;
      case 137:
        l1 = 199;
        break;
      case 138:
        l1 = 174;
        break;
      case 139:
        l1 = 206;
        break;
      case 140:
        l1 = 231;
        break;
      case 141:
        l1 = 121;
        break;
      case 142:
        l1 = 107;
        break;
      case 143:
        l1 = 25;
        break;
      case 144:
        l1 = 125;
        break;
      case 145:
        l1 = 76;
        break;
      case 146:
        l1 = 195;
        break;
      case 147:
        l1 = 224;
        break;
      case 148:
        l1 = 246;
        break;
      case 149:
        l1 = 14;
        break;
      case 150:
        l1 = 7;
        break;
      case 151:
        l1 = 156;
        break;
      case 152:
        l1 = 163;
        break;
      case 153:
        l1 = 5;
        break;
      case 154:
        l1 = 233;
        break;
      case 155:
        l1 = 139;
        break;
      case 156:
        l1 = 102;
        break;
      case 157:
        l1 = 137;
        break;
      case 158:
        l1 = 242;
        break;
      case 159:
        l1 = 196;
        break;
      case 160:
        l1 = 178;
        break;
      case 161:
        l1 = 207;
        break;
      case 162:
        l1 = 36;
        break;
      case 163:
        l1 = 138;
        break;
      case 164:
        l1 = 74;
        break;
      case 165:
        l1 = 130;
        break;
      case 166:
        l1 = 47;
        break;
      case 167:
        l1 = 210;
        break;
      case 168:
        l1 = 124;
        break;
      case 169:
        l1 = 3;
        break;
      case 170:
        l1 = 145;
        break;
      case 171:
        l1 = 58;
        break;
      case 172:
        l1 = 34;
        break;
      case 173:
        l1 = 248;
        break;
      case 174:
        l1 = 235;
        break;
      case 175:
        l1 = 33;
        break;
      case 176:
        l1 = 190;
        break;
      case 177:
        l1 = 141;
        break;
      case 178:
        l1 = 221;
        break;
      case 179:
        l1 = 175;
        break;
      case 180:
        l1 = 133;
        break;
      case 181:
        l1 = 92;
        break;
      case 182:
        l1 = 109;
        break;
      case 183:
        l1 = 52;
        break;
      case 184:
        l1 = 9;
        break;
      case 185:
        l1 = 119;
        break;
      case 186:
        l1 = 225;
        break;
      case 187:
        l1 = 4;
        break;
      case 188:
        l1 = 111;
        break;
      case 189:
        l1 = 171;
        break;
      case 190:
        l1 = 250;
        break;
      case 191:
        l1 = 19;
        break;
      case 192:
        l1 = 189;
        break;
      case 193:
        l1 = 209;
        break;
      case 194:
        l1 = 94;
        break;
      case 195:
        l1 = 104;
        break;
      case 196:
        l1 = 188;
        break;
      case 197:
        l1 = 140;
        break;
      case 198:
        l1 = 85;
        break;
      case 199:
        l1 = 143;
        break;
      case 200:
        l1 = 27;
        break;
      case 201:
        l1 = 181;
        break;
      case 202:
        l1 = 208;
        break;
      case 203:
        l1 = 213;
        break;
      case 204:
        l1 = 197;
        break;
      case 205:
        l1 = 22;
        break;
      case 206:
        l1 = 2;
        break;
      case 207:
        l1 = 69;
        break;
      case 208:
        l1 = 46;
        break;
      case 209:
        l1 = 37;
        break;
      case 210:
        l1 = 201;
        break;
      case 211:
        l1 = 253;
        break;
      case 212:
        l1 = 172;
        break;
      case 213:
        l1 = 95;
        break;
      case 214:
        l1 = 239;
        break;
      case 215:
        l1 = 8;
        break;
      case 216:
        l1 = 100;
        break;
      case 217:
        l1 = 21;
        break;
      case 218:
        l1 = 185;
        break;
      case 219:
        l1 = 88;
        break;
      case 220:
        l1 = 232;
        break;
      case 221:
        l1 = 63;
        break;
      case 222:
        l1 = 38;
        break;
      case 223:
        l1 = 216;
        break;
      case 224:
        l1 = 243;
        break;
      case 225:
        l1 = 223;
        break;
      case 226:
        l1 = 252;
        break;
      case 227:
        l1 = 247;
        break;
      case 228:
        l1 = 55;
        break;
      case 229:
        l1 = 59;
        break;
      case 230:
        l1 = 99;
        break;
      case 231:
        l1 = 6;
        break;
      case 232:
        l1 = 51;
        break;
      case 233:
        l1 = 113;
        break;
      case 234:
        l1 = 128;
        break;
      case 235:
        l1 = 164;
        break;
      case 236:
        l1 = 147;
        break;
      case 237:
        l1 = 89;
        break;
      case 238:
        l1 = 204;
        break;
      case 239:
        l1 = 110;
        break;
      case 240:
        l1 = 61;
        break;
      case 241:
        l1 = 83;
        break;
      case 242:
        l1 = 24;
        break;
      case 243:
        l1 = 91;
        break;
      case 244:
        l1 = 155;
        break;
      case 245:
        l1 = 28;
        break;
      case 246:
        l1 = 31;
        break;
      case 247:
        l1 = 165;
        break;
      case 248:
        l1 = 131;
        break;
      case 249:
        l1 = 191;
        break;
      case 250:
        l1 = 200;
        break;
      case 251:
        l1 = 135;
        break;
      case 252:
        l1 = 226;
        break;
      case 253:
        l1 = 67;
        break;
      case 254:
        l1 = 77;
        break;
      default:
        l1 = 187;
        break;
      }
      int l2 = l1;
      int i = mask1 ^ mask2;
      int c1 = (i & 255) - l2;
      if (c1 < 0) {
        c1 += 256;
      }
      int c2 = ((i & 0xFFFF) >>> 8) - l2;
      if (c2 < 0) {
        c2 += 256;
      }
      for (int j = 0; j < chars.length; ++j) {
        if (j % 2 == 0) {
          final char[] array = chars;
          final int n = j;
          array[n] ^= c1;
          c1 = ((c1 >>> 3 | c1 << 5) ^ chars[j]) & 0xFF;
        }
        else {
          final char[] array2 = chars;
          final int n2 = j;
          array2[n2] ^= c2;
          c2 = ((c2 >>> 3 | c2 << 5) ^ chars[j]) & 0xFF;
        }
      }
      EulaUpdater.decodedStrings[key] = new String(chars).intern();
    }
    return EulaUpdater.decodedStrings[key];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @NotNull private final String productCode;@NotNull private final String agreementId;
  private final long buildDate;
  private final boolean eap;
  private static final Logger LOG;
  private static final String key;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;
  // Builds the encoded string table from length-prefixed chunks
  static {
    long seed = 130952300329985L;
    String[] table = new String[23];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char chunkLength = '\b';
    int position = -1;
    decode:
    while (true) {
      int xorKey = 117;
      position++;
      String chunk = source.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 51;
              break;
            case 1:
              mask = 54;
              break;
            case 2:
              mask = 33;
              break;
            case 3:
              mask = 72;
              break;
            case 4:
              mask = 38;
              break;
            case 5:
              mask = 12;
              break;
            default:
              mask = 70;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
          index++;
        } while (index < chars.length);
        String decoded = new String(chars).intern();
        switch (stage) {
          case 0:
            table[count++] = decoded;
            if ((position += chunkLength) < sourceLength) {
              chunkLength = source.charAt(position);
              break;
            }
            break decode;
          default:
            table[count++] = decoded;
            if ((position += chunkLength) < sourceLength) {
              chunkLength = source.charAt(position);
              continue decode;
            }
            source = "";
            sourceLength = "".length();
            chunkLength = '\u000f';
            position = -1;
            break;
        }
        xorKey = 35;
        position++;
        chunk = source.substring(position, position + chunkLength);
        stage = 0;
      }
    }
    encodedStrings = table;
    decodedStrings = new String[23];
    key = decodeString(1252530754, 1252532110, (int) seed);
    LOG = Logger.getInstance(decodeString(1252504920 + 25863, 1252504920 + (char) -31036, (int) seed));
  }
}
