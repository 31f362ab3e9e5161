package ixdaren.initclt.event;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.motion.TeleportEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.other.BlockBreakEvent;
import ixdaren.initclt.event.implementation.other.BlockCollideEvent;
import ixdaren.initclt.event.implementation.other.CanPlaceBlockEvent;
import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.event.implementation.other.KeyEvent;
import ixdaren.initclt.event.implementation.other.LeftClickEvent;
import ixdaren.initclt.event.implementation.other.MoveButtonEvent;
import ixdaren.initclt.event.implementation.other.MoveEvent;
import ixdaren.initclt.event.implementation.other.PostUpdateEvent;
import ixdaren.initclt.event.implementation.other.RightClickEvent;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.other.UpdateEvent;
import ixdaren.initclt.event.implementation.other.WorldChangedEvent;
import ixdaren.initclt.event.implementation.packet.PacketReceiveEvent;
import ixdaren.initclt.event.implementation.packet.PacketSendEvent;
import ixdaren.initclt.event.implementation.render.BlurEvent;
import ixdaren.initclt.event.implementation.render.FadingOutlineEvent;
import ixdaren.initclt.event.implementation.render.PreBlurEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.event.implementation.render.Shader3DEvent;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class EventHandler {
   private static String[] decryptedStrings;
   private static int[] constants;

   public static void handle(Event event) {
      if(isTrue(event instanceof EventChat ? 1 : 0)) {
         String message = ((EventChat)event).getMessage();
         if(!isTrue(message.startsWith(decryptedStrings[constants[0]]) ? 1 : 0)) {
            Iterator iterator = Client.INSTANCE.moduleManager.getEnabledModules().iterator();

            while(!isFalse(iterator.hasNext() ? 1 : 0)) {
               Hack hack = (Hack)iterator.next();
               hack.onChatSent((EventChat)event);
            }
         } else {
            String command = message.substring(constants[1]);
            event.setCancelled(constants[1] != 0);
            Client.INSTANCE.cmdManager.callCommand(command);
         }
      }

      if(isTrue(event instanceof EventReceiveChat ? 1 : 0)) {
         Iterator iterator = Client.INSTANCE.moduleManager.getEnabledModules().iterator();

         while(!isFalse(iterator.hasNext() ? 1 : 0)) {
            Hack hack = (Hack)iterator.next();
            hack.onReceiveChat((EventReceiveChat)event);
         }
      }

      Minecraft mc = Minecraft.getMinecraft();
      EntityPlayer targetPlayer = null;
      ArrayList<Hack> modules = Client.INSTANCE.moduleManager.moduleList;
      Hack module;
      if(isTrue(event instanceof Render2DEvent ? 1 : 0)) {
         Render2DEvent render2DEvent = (Render2DEvent)event;
         RenderUtil.delta2DFrameTime = (float)(System.currentTimeMillis() - RenderUtil.last2DFrame) / 10.0F;
         RenderUtil.last2DFrame = System.currentTimeMillis();
         Iterator iterator = modules.iterator();

         while(!isFalse(iterator.hasNext() ? 1 : 0)) {
            module = (Hack)iterator.next();
            if(isTrue(module.isEnabled() ? 1 : 0)) {
               module.onRender2DEvent(render2DEvent);
            }
         }
      } else if(isTrue(event instanceof Render3DEvent ? 1 : 0)) {
         Render3DEvent render3DEvent = (Render3DEvent)event;
         RenderUtil.delta3DFrameTime = (float)(System.currentTimeMillis() - RenderUtil.last3DFrame) / 10.0F;
         RenderUtil.last3DFrame = System.currentTimeMillis();
         Iterator iterator = modules.iterator();

         while(!isFalse(iterator.hasNext() ? 1 : 0)) {
            module = (Hack)iterator.next();
            if(isTrue(module.isEnabled() ? 1 : 0)) {
               module.onRender3DEvent(render3DEvent);
            }
         }
      } else {
         Iterator iterator;
         if(isTrue(event instanceof BlurEvent ? 1 : 0)) {
            BlurEvent blurEvent = (BlurEvent)event;
            iterator = modules.iterator();

            while(!isFalse(iterator.hasNext() ? 1 : 0)) {
               module = (Hack)iterator.next();
               if(isTrue(module.isEnabled() ? 1 : 0)) {
                  module.onBlur(blurEvent);
               }
            }
         } else if(isTrue(event instanceof FadingOutlineEvent ? 1 : 0)) {
            FadingOutlineEvent fadingOutlineEvent = (FadingOutlineEvent)event;
            iterator = modules.iterator();

            while(!isFalse(iterator.hasNext() ? 1 : 0)) {
               module = (Hack)iterator.next();
               if(isTrue(module.isEnabled() ? 1 : 0)) {
                  module.onFadingOutline(fadingOutlineEvent);
               }
            }
         } else if(isTrue(event instanceof Shader3DEvent ? 1 : 0)) {
            Shader3DEvent shader3DEvent = (Shader3DEvent)event;
            iterator = modules.iterator();

            while(!isFalse(iterator.hasNext() ? 1 : 0)) {
               module = (Hack)iterator.next();
               if(isTrue(module.isEnabled() ? 1 : 0)) {
                  module.onShader3DEvent(shader3DEvent);
               }
            }
         } else if(isTrue(event instanceof PreBlurEvent ? 1 : 0)) {
            PreBlurEvent preBlurEvent = (PreBlurEvent)event;
            Iterator preBlurIterator = modules.iterator();

            while(!isFalse(preBlurIterator.hasNext() ? 1 : 0)) {
               module = (Hack)preBlurIterator.next();
               if(isTrue(module.isEnabled() ? 1 : 0)) {
                  module.onPreBlur(preBlurEvent);
               }
            }
         } else if(isTrue(event instanceof PacketReceiveEvent ? 1 : 0)) {
            PacketReceiveEvent packetReceiveEvent = (PacketReceiveEvent)event;
            iterator = modules.iterator();

            while(!isFalse(iterator.hasNext() ? 1 : 0)) {
               module = (Hack)iterator.next();
               if(isTrue(module.isEnabled() ? 1 : 0)) {
                  module.onPacketReceive(packetReceiveEvent);
               }
            }
         } else if(isTrue(event instanceof PacketSendEvent ? 1 : 0)) {
            PacketSendEvent packetSendEvent = (PacketSendEvent)event;
            iterator = modules.iterator();

            while(!isFalse(iterator.hasNext() ? 1 : 0)) {
               module = (Hack)iterator.next();
               if(isTrue(module.isEnabled() ? 1 : 0)) {
                  module.onPacketSend(packetSendEvent);
               }
            }
         } else if(isTrue(event instanceof PostMotionEvent ? 1 : 0)) {
            PostMotionEvent postMotionEvent = (PostMotionEvent)event;
            if(isEqual(mc.thePlayer.ticksExisted, constants[1])) {
               PlayerUtil.worldChanges += constants[1];
            }

            mc.thePlayer.getDistance(mc.thePlayer.lastTickPosX, mc.thePlayer.posY, mc.thePlayer.lastTickPosZ);
            if(!isNonPositive(compareFloats(mc.thePlayer.getHealth(), 0.0F))) {
               Iterator postMotionIterator = modules.iterator();

               while(!isFalse(postMotionIterator.hasNext() ? 1 : 0)) {
                  Hack hack = (Hack)postMotionIterator.next();
                  if(isTrue(hack.isEnabled() ? 1 : 0)) {
                     hack.onPostMotion(postMotionEvent);
                  }
               }

               return;
            }
         } else {
            Iterator moduleIterator;
            if(isTrue(event instanceof PreMotionEvent ? 1 : 0)) {
               PreMotionEvent preMotionEvent = (PreMotionEvent)event;
               if(isEqual(mc.thePlayer.ticksExisted, constants[1])) {
                  PlayerUtil.serverResponses.clear();
                  PlayerUtil.sentEmail = constants[0] != 0;
               }

               moduleIterator = modules.iterator();

               while(!isFalse(moduleIterator.hasNext() ? 1 : 0)) {
                  module = (Hack)moduleIterator.next();
                  if(isTrue(module.isEnabled() ? 1 : 0)) {
                     module.onPreMotion(preMotionEvent);
                  }

                  module.onUpdateAlways();
               }
            } else if(isTrue(event instanceof KeyEvent ? 1 : 0)) {
               KeyEvent keyEvent = (KeyEvent)event;
               moduleIterator = modules.iterator();

               while(!isFalse(moduleIterator.hasNext() ? 1 : 0)) {
                  module = (Hack)moduleIterator.next();
                  if(isTrue(module.isEnabled() ? 1 : 0)) {
                     module.onKey(keyEvent);
                  }

                  if(isEqual(module.getKeyBind(), keyEvent.getKey())) {
                     module.toggleModule();
                  }
               }
            } else if(isTrue(event instanceof StrafeEvent ? 1 : 0)) {
               StrafeEvent strafeEvent = (StrafeEvent)event;
               moduleIterator = modules.iterator();

               while(!isFalse(moduleIterator.hasNext() ? 1 : 0)) {
                  module = (Hack)moduleIterator.next();
                  if(isTrue(module.isEnabled() ? 1 : 0)) {
                     module.onStrafe(strafeEvent);
                  }
               }
            } else if(isTrue(event instanceof CanPlaceBlockEvent ? 1 : 0)) {
               CanPlaceBlockEvent canPlaceBlockEvent = (CanPlaceBlockEvent)event;
               moduleIterator = modules.iterator();

               while(!isFalse(moduleIterator.hasNext() ? 1 : 0)) {
                  module = (Hack)moduleIterator.next();
                  if(isTrue(module.isEnabled() ? 1 : 0)) {
                     module.onCanPlaceBlockEvent(canPlaceBlockEvent);
                  }
               }
            } else if(isTrue(event instanceof BlockBreakEvent ? 1 : 0)) {
               BlockBreakEvent blockBreakEvent = (BlockBreakEvent)event;
               moduleIterator = modules.iterator();

               while(!isFalse(moduleIterator.hasNext() ? 1 : 0)) {
                  module = (Hack)moduleIterator.next();
                  if(isTrue(module.isEnabled() ? 1 : 0)) {
                     module.onBlockBreak(blockBreakEvent);
                  }
               }
            } else {
               Iterator eventIterator;
               if(isTrue(event instanceof AttackEvent ? 1 : 0)) {
                  AttackEvent attackEvent = (AttackEvent)event;
                  Entity target = attackEvent.getTarget();
                  if(isTrue(target instanceof EntityPlayer ? 1 : 0)) {
                     targetPlayer = (EntityPlayer)target;
                  }

                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onAttackEvent(attackEvent);
                     }
                  }
               } else if(isTrue(event instanceof MoveButtonEvent ? 1 : 0)) {
                  MoveButtonEvent moveButtonEvent = (MoveButtonEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onMoveButton(moveButtonEvent);
                     }
                  }
               } else if(isTrue(event instanceof MoveEvent ? 1 : 0)) {
                  MoveEvent moveEvent = (MoveEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onMove(moveEvent);
                     }
                  }
               } else if(isTrue(event instanceof WorldChangedEvent ? 1 : 0)) {
                  WorldChangedEvent worldChangedEvent = (WorldChangedEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onWorldChanged(worldChangedEvent);
                     }
                  }
               } else if(isTrue(event instanceof UpdateEvent ? 1 : 0)) {
                  UpdateEvent updateEvent = (UpdateEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onUpdate(updateEvent);
                     }
                  }
               } else if(isTrue(event instanceof PostUpdateEvent ? 1 : 0)) {
                  PostUpdateEvent postUpdateEvent = (PostUpdateEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onPostUpdate(postUpdateEvent);
                     }
                  }
               } else if(isTrue(event instanceof BlockCollideEvent ? 1 : 0)) {
                  BlockCollideEvent blockCollideEvent = (BlockCollideEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onBlockCollide(blockCollideEvent);
                     }
                  }
               } else if(isTrue(event instanceof TeleportEvent ? 1 : 0)) {
                  TeleportEvent teleportEvent = (TeleportEvent)event;
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onTeleportEvent(teleportEvent);
                     }
                  }
               } else if(isTrue(event instanceof LeftClickEvent ? 1 : 0)) {
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onLeftClick((LeftClickEvent)event);
                     }
                  }
               } else if(isTrue(event instanceof RightClickEvent ? 1 : 0)) {
                  eventIterator = modules.iterator();

                  while(!isFalse(eventIterator.hasNext() ? 1 : 0)) {
                     module = (Hack)eventIterator.next();
                     if(isTrue(module.isEnabled() ? 1 : 0)) {
                        module.onRightClick((RightClickEvent)event);
                     }
                  }
               }
            }
         }
      }

   }

   private static boolean isFalse(int value) {
      return value == 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static int compareFloats(float first, float second) {
      return first < second?-1:(first == second?0:1);
   }

   private static String decryptBlowfish(String encrypted, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   private static void initStrings() {
      decryptedStrings = new String[constants[1]];
      decryptedStrings[constants[0]] = decryptBlowfish("AukvgLTTgFA=", "ETEqy");
   }

   static {
      initConstants();
      initStrings();
   }
}
