#!/usr/bin/env bash
out=$(tr ';' '\n' <<< '.A 3 Dirt;.B 0 Air;.C 2 Sand;.D 1 Gold;J 0 Air;.A /cookie trade;.A 0;.A 5;.D /cookie trade;.D 1;.D 21;.C /cookie trade;.B /cookie trade;.B 0;.C 0;.B /cookie trade;.B 0;.C /cookie trade;.C 1;.C x;.B /cookie leaderboard;J /cookie info;.A /cookie recipe' | mvn -q compile exec:java -Dexec.mainClass=net.minecraft.server.Main)
pass=0 fail=0
for want in '.B < +3 Dirt' '[0] .A: 25 cookies' '[3] .B: 15 cookies' ".C < Can't buy that" ".B < Can't buy that" '.C < Invalid price' '.C < +2 Sand' 'J /cookie info -> 0' 'Cookie Mod Recipes'
do grep -qxF "$want" <<< "$out" && ((++pass)) || { echo "FAIL: $want"; ((++fail)); }
done
echo "$pass passed, $fail failed"
((fail == 0))
